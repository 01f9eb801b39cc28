package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.network.response.ConfigResponse

internal class FluxScreenEditorLayoutClosure1x2x1x4x1(
    private val param: FluxScreenParam,
) : (ConfigResponse.Model) -> Unit {
    override fun invoke(model: ConfigResponse.Model) {
        param.onModelChange(model)
    }
}
