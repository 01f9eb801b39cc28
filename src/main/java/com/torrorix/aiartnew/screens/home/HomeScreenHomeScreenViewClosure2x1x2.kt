package com.torrorix.aiartnew.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class HomeScreenHomeScreenViewClosure2x1x2(val fullScreenGalleryLayoutParams: FullScreenGalleryLayoutParams) :
    @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        FullScreenGalleryLayout(fullScreenGalleryLayoutParams = fullScreenGalleryLayoutParams)
    }
}
