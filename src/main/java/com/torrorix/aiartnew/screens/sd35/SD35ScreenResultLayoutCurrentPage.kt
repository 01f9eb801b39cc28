package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.pager.PagerState

internal class SD35ScreenResultLayoutCurrentPage(
    private val pageState: PagerState,
) : () -> Int {
    /**
     * Reads currentPage at call time instead of capturing it when constructed.
     */
    override fun invoke(): Int = pageState.currentPage
}
