package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys leave these Int fields at 0, because Gson skips the constructor.
 */
data class AddDiamondsResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("diamonds")
    val diamonds: Int,
    @SerializedName("added_diamonds")
    val addedDiamonds: Int,
    @SerializedName("free_diamonds_available_in")
    val freeDiamondsAvailableIn: Int
)
