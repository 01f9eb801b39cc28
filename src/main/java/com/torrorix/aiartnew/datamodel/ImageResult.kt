package com.torrorix.aiartnew.datamodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.torrorix.aiartnew.helper.CacheImageHelper

class ImageResult {
    var imageUrl: String? = null
        private set
    var imageBitmap by mutableStateOf<Bitmap?>(null)
    var cacheFilePath: String? = null
    var fileName: String? = null
    var is4K by mutableStateOf(false)
    var localPromptBitmap by mutableStateOf<Bitmap?>(null)
    /**
     * True as soon as setImageUrl has set the URL, even before the download finishes or if it
     * fails.
     */
    val localPromptProcessed: Boolean get() = imageUrl != null
    var isAIReported = false

    suspend fun setImageUrl(url: String) {
        imageUrl = url
        // URLs with the same last segment, or with no path ("tmp"), map to the same cache file.
        // That file is then reused.
        val name = Uri.parse(url).lastPathSegment ?: "tmp"
        val path = CacheImageHelper.downloadImage(url, name)
        fileName = name
        cacheFilePath = path
        // Null if the file cannot be decoded.
        imageBitmap = CacheImageHelper.getBitmap(path)
    }
}
