package com.torrorix.aiartnew.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.torrorix.aiartnew.AIArtApplication
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheImageHelper {

    suspend fun downloadImage(url: String, fileName: String): String = withContext(Dispatchers.IO) {
        val file = File(AIArtApplication.application.cacheDir, fileName)
        // An existing file with this name is returned without downloading, so the name alone
        // decides cache hits.
        if (!file.exists()) {
            // written aside and renamed when whole, so an interrupted download is not taken for the image
            val part = File(file.path + ".part")
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            part.renameTo(file)
        }
        file.absolutePath
    }

    /**
     * Returns null for a missing or undecodable file.
     */
    fun getBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    fun share(context: Context, filePath: String) = shareFile(context, filePath, "image/*")

    internal fun shareFile(context: Context, filePath: String, type: String) {
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(filePath))
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets a non-Activity context start the chooser. The read grant lets the
        // receiving app open the file.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
