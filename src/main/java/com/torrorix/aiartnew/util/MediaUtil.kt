package com.torrorix.aiartnew.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Compresses to JPEG at quality 90 in memory. JPEG keeps no transparency.
 */
fun Bitmap.getByteArray(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // For relativePath "Art" the image lands in Pictures/Art. RELATIVE_PATH is honoured from
        // API 29.
        put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$relativePath")
    }
    val resolver = context.contentResolver
    // A null insert means no entry was created, so null is returned.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return uri
}

fun Context.saveVideoToGallery(file: File, fileName: String, relativePath: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/$relativePath")
    }
    val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // The file is copied byte for byte, and use closes both streams.
    contentResolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
    return uri
}
