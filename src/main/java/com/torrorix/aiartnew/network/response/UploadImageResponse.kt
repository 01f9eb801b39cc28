package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("file_path")
    val filePath: String?
)
