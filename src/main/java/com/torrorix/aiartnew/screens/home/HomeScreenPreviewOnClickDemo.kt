package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

/**
 * No-op gallery item click handler for previews. The item is ignored.
 */
internal object HomeScreenPreviewOnClickDemo : Function1<GalleryItem, Unit> {
    override fun invoke(galleryItem: GalleryItem) {
    }
}
