package com.torrorix.aiartnew.screens.imagepicker

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

internal class ImagePickerScreenImagePickerScreenClosure3x1(
    private val viewModel: ImagePickerViewModel,
    private val imagePath: String,
    private val onFacesPicked: (List<Bitmap>) -> Unit,
    private val onImagePicked: (Bitmap) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.returnType) {
            "image_picker_return_type_image" -> {
                viewModel.onImagePicked(imagePath)

                val pickedBitmap = viewModel.pickedBitmap
                if (pickedBitmap != null) {
                    onImagePicked(pickedBitmap)
                }
            }

            "image_picker_return_type_faces" -> {
                val isValid = viewModel.checkFaces(imagePath)
                if (isValid) {
                    onFacesPicked(viewModel.facesBitmapList)
                }
            }
        }
    }
}
