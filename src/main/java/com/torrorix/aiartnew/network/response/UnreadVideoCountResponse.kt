package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * Both fields are Ints parsed from status and unread_video_count.
 */
data class UnreadVideoCountResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("unread_video_count")
    val unreadVideoCount: Int
)
