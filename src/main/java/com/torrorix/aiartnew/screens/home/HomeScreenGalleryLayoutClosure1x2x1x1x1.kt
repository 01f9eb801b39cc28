package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

internal class HomeScreenGalleryLayoutClosure1x2x1x1x1(
    private val galleryLayoutParams: GalleryLayoutParams, private val item: GalleryItem
) : () -> Unit {
    override fun invoke() {
        galleryLayoutParams.onClickDemo(item)
    }
}
