package com.torrorix.aiartnew.screens.flux

/**
 * Click handler that holds a fixed index and reports it to onFacePicked.
 */
internal class FluxScreenImagePickerPickerOnFaceClick(
    private val onFacePicked: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onFacePicked(index)
    }
}
