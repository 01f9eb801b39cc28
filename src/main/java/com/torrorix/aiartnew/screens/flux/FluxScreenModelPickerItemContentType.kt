package com.torrorix.aiartnew.screens.flux

// Maps an item index to the content type of the item at that index
class FluxScreenModelPickerItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Throws if index is outside items. The content type function sees only the item.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
