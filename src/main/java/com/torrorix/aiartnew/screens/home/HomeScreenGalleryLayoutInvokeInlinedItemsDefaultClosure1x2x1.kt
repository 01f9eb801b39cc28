package com.torrorix.aiartnew.screens.home

class HomeScreenGalleryLayoutInvokeInlinedItemsDefaultClosure1x2x1(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
