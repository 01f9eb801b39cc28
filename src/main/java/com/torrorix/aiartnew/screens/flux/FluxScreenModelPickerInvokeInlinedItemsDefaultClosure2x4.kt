package com.torrorix.aiartnew.screens.flux

// Maps an item index to the content type of the item at that index
class FluxScreenModelPickerInvokeInlinedItemsDefaultClosure2x4(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? =
        contentType(items[p1])
}
