package com.torrorix.aiartnew.helper

import android.content.Context

object CacheVideoHelper {

    // videos go to the same cache folder as the images
    suspend fun downloadVideo(url: String, fileName: String): String = CacheImageHelper.downloadImage(url, fileName)

    fun share(context: Context, filePath: String) = CacheImageHelper.shareFile(context, filePath, "video/*")
}
