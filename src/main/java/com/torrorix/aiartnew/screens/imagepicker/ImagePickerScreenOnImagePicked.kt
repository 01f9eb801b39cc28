package com.torrorix.aiartnew.screens.imagepicker

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

/**
 * Handles a picked path according to the view model's return type. Any other return type does
 * nothing.
 */
internal class ImagePickerScreenOnImagePicked(
    private val viewModel: ImagePickerViewModel,
    private val imagePath: String,
    private val onFacesPicked: (List<Bitmap>) -> Unit,
    private val onImagePicked: (Bitmap) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.returnType) {
            IMAGE_PICKER_RETURN_TYPE_IMAGE -> {
                viewModel.onImagePicked(imagePath)

                val pickedBitmap = viewModel.pickedBitmap
                // onImagePicked runs only when the view model produced a bitmap for the path.
                if (pickedBitmap != null) {
                    onImagePicked(pickedBitmap)
                }
            }

            IMAGE_PICKER_RETURN_TYPE_FACES -> {
                val isValid = viewModel.checkFaces(imagePath)
                // Faces are passed on only when checkFaces accepts the image.
                if (isValid) {
                    onFacesPicked(viewModel.facesBitmapList)
                }
            }
        }
    }
}
