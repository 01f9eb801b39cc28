package com.torrorix.aiartnew.screens.flux

// Maps an item index to the key of the item at that index
class FluxScreenModelPickerItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * The key depends only on the item, not on its position.
     */
    override fun invoke(index: Int): Any? =
        key(items[index])
}
