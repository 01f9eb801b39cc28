package com.torrorix.aiartnew.screens.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.torrorix.aiartnew.helper.FaceDetectionHelper
import com.torrorix.aiartnew.helper.SystemGalleryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@HiltViewModel
class ImagePickerViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val systemGalleryHelper: SystemGalleryHelper,
    private val faceDetectionHelper: FaceDetectionHelper,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    val returnType: String = savedStateHandle.get<String>("return_type")
        ?: IMAGE_PICKER_RETURN_TYPE_FACES

    var isProcessing by mutableStateOf(false)

    var showDetectFaceErrorDialog by mutableStateOf(false)

    var pickedBitmap: Bitmap? = null

    val facesBitmapList: MutableList<Bitmap> = mutableListOf()

    /**
     * Earlier results are cleared first, so pickedBitmap stays null if the file cannot be decoded.
     */
    suspend fun onImagePicked(imagePath: String) {
        pickedBitmap = null
        facesBitmapList.clear()

        // IO context
        withContext(Dispatchers.IO) {
            // Bitmap from chosen image path
            var bitmap = imagePath.let { path ->
                BitmapFactory.decodeFile(path)
            }

            // decodeFile returns null for unreadable or undecodable files. In that case nothing is
            // stored.
            if(bitmap != null) {
                // Rotate if needed
                val exif: ExifInterface = ExifInterface(imagePath)
                // A missing tag reads as normal. Any value other than the three rotations leaves
                // the matrix at identity.
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                println("###### Exif orientation $orientation")

                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        matrix.postRotate(90F)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        matrix.postRotate(180F)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        matrix.postRotate(270F)
                    }
                }

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                var w = bitmap.width
                var h = bitmap.height

                // The trigger is 1500 but the target is 1024, so a 1400px image is kept as-is.
                // Example: 4000x3000 becomes 1024x768, with the aspect ratio kept.
                if (w > 1500 || h > 1500) {
                    if (w > h) {
                        h = ((h.toFloat() / w) * 1024).toInt()
                        w = 1024
                    } else {
                        w = ((w.toFloat() / h) * 1024).toInt()
                        h = 1024
                    }

                    bitmap = bitmap.let { bitmapPicked ->
                        Bitmap.createScaledBitmap(bitmapPicked, w, h, true)
                    }
                }

                pickedBitmap = bitmap
            }
        }
    }

    /**
     * Suspends until the detector calls success or fail. Each path resumes exactly once and clears
     * isProcessing.
     */
    suspend fun checkFaces(imagePath: String): Boolean = suspendCancellableCoroutine { cont ->
        pickedBitmap = null
        facesBitmapList.clear()

        isProcessing = true

        faceDetectionHelper.detectorFace(
            pathfile = imagePath,
            success = { facesInImage ->
                isProcessing = false

                if(facesInImage.isEmpty()) {
                    // No faces on picture
                    showDetectFaceErrorDialog = true
                    cont.resume(false)
                }
                else {
                    // Create picked bitmap
                    pickedBitmap = BitmapFactory.decodeFile(imagePath)

                    // Detector boxes can extend past the image edges. Left and top are clamped to
                    // 0, and width and height are clipped to the space that remains. Example: left
                    // 900, width 300 on a 1000px image gives a 100px-wide crop.
                    facesInImage.forEach { face ->
                        val bounds = face.boundingBox

                        // Create face bitmap
                        var faceBitmap = Bitmap.createBitmap(
                            pickedBitmap!!,
                            bounds.left.coerceAtLeast(0),
                            bounds.top.coerceAtLeast(0),
                            min(bounds.width(), pickedBitmap!!.width - bounds.left.coerceAtLeast(0)),
                            min(bounds.height(), pickedBitmap!!.height - bounds.top.coerceAtLeast(0)),
                        )

                        // Scale bitmap

                        val h = faceBitmap.height
                        val w = faceBitmap.width
                        // Crops up to 1024 on both sides are kept. Larger ones shrink so the
                        // longer side is 512, e.g. 2000x1500 becomes 512x384.
                        if (w > 1024 || h > 1024) {
                            val bitmapToScale: Bitmap

                            if (w > h) {
                                bitmapToScale = Bitmap.createScaledBitmap(
                                    faceBitmap,
                                    512,
                                    ((h.toFloat() / w) * 512).toInt(),
                                    true
                                )
                            } else {
                                bitmapToScale = Bitmap.createScaledBitmap(
                                    faceBitmap,
                                    ((w.toFloat() / h) * 512).toInt(),
                                    512,
                                    true
                                )
                            }

                            // The unscaled crop is released once the scaled copy exists. Only the
                            // scaled one goes into the list.
                            faceBitmap.recycle()

                            faceBitmap = bitmapToScale
                        }

                        facesBitmapList += faceBitmap
                    }

                    // Resumes only after every face crop has been added, so callers see a complete
                    // list.
                    cont.resume(true)
                }
            },
            fail = {
                isProcessing = false
                showDetectFaceErrorDialog = true

                cont.resume(false)
            }
        )
    }
}
