package com.torrorix.aiartnew.helper

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torrorix.aiartnew.MainActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class SystemGalleryHelper @Inject constructor(
    @ApplicationContext val context: Context,
) {

    /**
     * This reads MainActivity.instance at construction, so that instance must exist before the
     * helper is injected.
     */
    init {
        MainActivity.instance
            .addPermissionListener { results ->
                // Reload once if any media read permission was granted
                var shouldLoad = false
                for ((permission, granted) in results) {
                    if (granted == true) {
                        when {
                            // Each media permission counts only from the API level that defines
                            // it; READ_EXTERNAL_STORAGE counts on any level.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                    && permission == Manifest.permission.READ_MEDIA_IMAGES -> {
                                shouldLoad = true
                            }

                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                    && permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> {
                                shouldLoad = true
                            }

                            permission == Manifest.permission.READ_EXTERNAL_STORAGE -> {
                                shouldLoad = true
                            }
                        }
                    }
                }
                // Several granted permissions in one result still cause a single reload.
                if (shouldLoad) {
                    loadSystemPhotos()
                }
            }
    }

    val systemImages: SnapshotStateList<String> = mutableStateListOf<String>()

    fun loadSystemPhotos() {
        // Without permission, ask for it and stop; the grant listener above reloads once access is
        // given.
        if (!MainActivity.instance.hasReadMediaPermission()) {
            MainActivity.instance.requestReadMediaPermission()
            return
        }
        // The list empties at once, so callers see no images while the query runs.
        systemImages.clear()
        // The query runs on IO to keep the main thread free.
        MainScope().launch(Dispatchers.IO) {
            val images = ArrayList<String>()
            val uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media.DATA)

            context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    val imagePath = cursor.getString(dataIndex)
                    images.add(imagePath)
                }
            }
            // the list is replaced in one step on the main thread, so overlapping reloads don't add up
            withContext(Dispatchers.Main) {
                systemImages.clear()
                systemImages.addAll(images)
            }
        }
    }
}
