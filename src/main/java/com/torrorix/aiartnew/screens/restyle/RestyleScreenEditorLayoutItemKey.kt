package com.torrorix.aiartnew.screens.restyle

// Maps an item index to the key computed from its index and item.
class RestyleScreenEditorLayoutItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : Function1<Int, Any> {
    /**
     * Keys returned for items shown together must be distinct.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
