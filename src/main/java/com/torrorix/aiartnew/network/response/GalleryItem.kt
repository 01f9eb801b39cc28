package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * A missing is_4k in the response reads as false.
 */
data class GalleryItem(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("is_4k")
    val is4K: Boolean = false
)
