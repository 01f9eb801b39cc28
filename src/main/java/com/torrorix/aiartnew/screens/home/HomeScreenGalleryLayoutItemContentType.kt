package com.torrorix.aiartnew.screens.home

class HomeScreenGalleryLayoutItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read only checks the index; every item gets a null content type.
        items[index]
        return null
    }
}
