package com.torrorix.aiartnew.screens.sd35

/**
 * Maps an index to its item's key. Keys must be unique, as lazy layouts require.
 */
class SD35ScreenPromptHistoryPickerItemKey(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
