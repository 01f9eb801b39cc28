package com.torrorix.aiartnew.screens.restyle

// Maps an item index to the key computed from its item.
class RestyleScreenModelPickerItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>,
) : Function1<Int, Any> {
    /**
     * Keys must be unique among the items shown in the grid.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
