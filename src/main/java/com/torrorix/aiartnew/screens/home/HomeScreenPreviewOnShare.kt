package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

/**
 * No-op share handler for previews. The gallery item is ignored.
 */
internal object HomeScreenPreviewOnShare : Function1<GalleryItem, Unit> {
    override fun invoke(galleryItem: GalleryItem) {
    }
}
