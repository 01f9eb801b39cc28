package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.pager.PagerState

/**
 * Reads currentPage on every call, so each call sees the latest page.
 */
internal class HomeScreenFullScreenGalleryLayoutCurrentPage(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
