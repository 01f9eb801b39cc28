package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.network.response.ConfigResponse

internal class RestyleScreenEditorLayoutClosure1x3x1(
    private val restyleScreenParam: RestyleScreenParam,
) : Function1<ConfigResponse.Model, Unit> {
    override fun invoke(it: ConfigResponse.Model) = restyleScreenParam.onModelChange.invoke(it)
}
