package com.torrorix.aiartnew.screens.home

class HomeScreenGalleryLayoutItemKey(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    /**
     * Keys come from the item at index; index must lie within items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
