package com.torrorix.aiartnew.screens.flux

internal class FluxScreenImagePickerPickerClosure1x2x1x2x1x1(
    private val onFacePicked: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onFacePicked(index)
    }
}
