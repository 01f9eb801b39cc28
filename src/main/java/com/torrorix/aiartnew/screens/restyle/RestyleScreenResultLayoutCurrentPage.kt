package com.torrorix.aiartnew.screens.restyle

import androidx.compose.foundation.pager.PagerState

/**
 * Reads the pager's current page anew on every call, rather than capturing it once.
 */
internal class RestyleScreenResultLayoutCurrentPage(private val pageState: PagerState) : Function0<Int> {
    override fun invoke() = pageState.currentPage
}
