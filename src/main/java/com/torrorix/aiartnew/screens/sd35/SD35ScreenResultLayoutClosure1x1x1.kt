package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.pager.PagerState

internal class SD35ScreenResultLayoutClosure1x1x1(
    private val pageState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pageState.currentPage
}
