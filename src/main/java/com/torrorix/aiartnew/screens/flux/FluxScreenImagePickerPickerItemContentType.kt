package com.torrorix.aiartnew.screens.flux

class FluxScreenImagePickerPickerItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Always returns null, so all cells share one content type.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is assigned to it.
        items[index]
        return null
    }
}
