package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.pager.PagerState

internal class FluxScreenResultLayoutCurrentPage(private val pageState: PagerState) : Function0<Int> {
    override fun invoke(): Int {
        return pageState.currentPage }
}
