package com.torrorix.aiartnew.screens.sd35

import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted page index to the screen's result index callback.
internal class SD35ScreenResultLayoutCurrentPageCollector(
    private val param: SD35ScreenParam,
) : FlowCollector<Int> {
    /**
     * Each index is passed on unfiltered, so any deduplication must happen upstream in the flow.
     */
    override suspend fun emit(value: Int) {
        param.onCurrentResultIndexChange(value)
    }
}
