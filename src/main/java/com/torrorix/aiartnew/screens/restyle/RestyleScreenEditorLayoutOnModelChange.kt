package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Forwards a chosen model to the param's onModelChange.
 */
internal class RestyleScreenEditorLayoutOnModelChange(
    private val restyleScreenParam: RestyleScreenParam,
) : Function1<ConfigResponse.Model, Unit> {
    override fun invoke(model: ConfigResponse.Model) = restyleScreenParam.onModelChange.invoke(model)
}
