package com.torrorix.aiartnew.helper

import android.graphics.BitmapFactory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FaceDetectionHelper @Inject constructor() {

    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .build()
    )

    fun detectorFace(pathfile: String, success: (List<Face>) -> Unit, fail: (Exception) -> Unit) {
        // An undecodable path reports failure at once and never calls success.
        val bitmap = BitmapFactory.decodeFile(pathfile) ?: return fail(IllegalArgumentException("cannot decode $pathfile"))
        // Rotation 0: the bitmap is assumed to be upright.
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { success(it) }
            .addOnFailureListener { fail(it) }
    }
}
