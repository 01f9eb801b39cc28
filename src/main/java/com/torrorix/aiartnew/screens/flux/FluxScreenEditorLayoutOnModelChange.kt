package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Passes the picked model to param.onModelChange without changing it.
 */
internal class FluxScreenEditorLayoutOnModelChange(
    private val param: FluxScreenParam,
) : (ConfigResponse.Model) -> Unit {
    override fun invoke(model: ConfigResponse.Model) {
        param.onModelChange(model)
    }
}
