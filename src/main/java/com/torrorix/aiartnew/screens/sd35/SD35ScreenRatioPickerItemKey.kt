package com.torrorix.aiartnew.screens.sd35

/**
 * Maps an index to its item's key. Keys must be unique within the grid.
 */
class SD35ScreenRatioPickerItemKey(
    private val key: Function1<Any, Any>,
    private val items: Array<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
