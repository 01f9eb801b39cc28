package com.torrorix.aiartnew.screens.flux

// Maps a grid index to the key of the item at that position.
class FluxScreenRatioPickerItemKey(
    private val key: (Any?) -> Any,
    private val items: Array<Any?>
) : Function1<Int, Any> {
    /**
     * Keys come from the item, so cells keep their state when reordered.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index]) }
}
