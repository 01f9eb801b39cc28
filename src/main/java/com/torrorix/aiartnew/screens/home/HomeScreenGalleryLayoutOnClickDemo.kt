package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

/**
 * Bound to one gallery item; each call passes it to onClickDemo.
 */
internal class HomeScreenGalleryLayoutOnClickDemo(
    private val galleryLayoutParams: GalleryLayoutParams, private val item: GalleryItem
) : () -> Unit {
    override fun invoke() {
        galleryLayoutParams.onClickDemo(item)
    }
}
