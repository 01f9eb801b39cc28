package com.torrorix.aiartnew.screens.flux

// Maps a grid index to the content type of the item at that position.
class FluxScreenRatioPickerItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>
) : Function1<Int, Any?> {
    /**
     * Asks contentType about the item at index; index must lie within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index]) }
}
