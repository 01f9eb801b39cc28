package com.torrorix.aiartnew.screens.flux

import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected page index to the screen's result index callback.
internal class FluxScreenResultLayoutCurrentPageCollector(private val param: FluxScreenParam) : FlowCollector<Int> {
    override suspend fun emit(value: Int) { param.onCurrentResultIndexChange.invoke(value) }
}
