package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

internal object HomeScreenPreviewClosure7 : Function1<GalleryItem, Unit> {
    override fun invoke(it: GalleryItem) {
    }
}
