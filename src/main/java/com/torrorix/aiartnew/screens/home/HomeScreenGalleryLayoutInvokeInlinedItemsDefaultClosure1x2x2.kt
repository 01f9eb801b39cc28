package com.torrorix.aiartnew.screens.home

class HomeScreenGalleryLayoutInvokeInlinedItemsDefaultClosure1x2x2(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
