package com.torrorix.aiartnew.screens.restyle

import kotlinx.coroutines.flow.FlowCollector

internal class RestyleScreenResultLayoutCurrentPageCollector(private val restyleScreenParam: RestyleScreenParam) :
    FlowCollector<Int> {
    /**
     * Reports each emitted page index as the current result index.
     */
    override suspend fun emit(value: Int) {
        restyleScreenParam.onCurrentResultIndexChange.invoke(value)
    }
}
