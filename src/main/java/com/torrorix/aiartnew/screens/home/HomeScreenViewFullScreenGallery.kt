package com.torrorix.aiartnew.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Wraps FullScreenGalleryLayout as AnimatedVisibility content. The scope argument goes unused.
 */
internal fun HomeScreenViewFullScreenGallery(fullScreenGalleryLayoutParams: FullScreenGalleryLayoutParams) :
    @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        FullScreenGalleryLayout(layoutParams = fullScreenGalleryLayoutParams)
    }
    return { invoke(this) }
}
