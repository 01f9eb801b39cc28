package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only the status code is parsed; other fields are ignored.
 */
data class SignInResponse(
    @SerializedName("status")
    val status: Int
)
