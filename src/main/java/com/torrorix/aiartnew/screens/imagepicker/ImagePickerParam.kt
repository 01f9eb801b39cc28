package com.torrorix.aiartnew.screens.imagepicker

/**
 * Inputs for the image picker: the image paths to show, plus the pick and back callbacks.
 */
data class ImagePickerParam(
    val systemImages: List<String>,
    val onImagePicked: (String) -> Unit,
    val onNavBack: () -> Unit,
)
