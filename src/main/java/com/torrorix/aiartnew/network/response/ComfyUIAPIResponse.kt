package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * If the JSON lacks error_message or images, they arrive null despite non-null types, because Gson
 * bypasses the constructor.
 */
data class ComfyUIAPIResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("diamonds")
    val diamonds: Int
) {
    companion object {
        const val STATUS_OK = 200
        const val STATUS_NSFW_FAIL = 4001
    }
}
