package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.pager.PagerState

internal class HomeScreenFullScreenGalleryLayoutClosure1x1x1(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
