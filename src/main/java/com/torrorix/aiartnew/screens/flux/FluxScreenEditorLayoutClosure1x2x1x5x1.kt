package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.datamodel.Ratio

internal class FluxScreenEditorLayoutClosure1x2x1x5x1(
    private val param: FluxScreenParam,
) : (Ratio) -> Unit {
    override fun invoke(ratio: Ratio) {
        param.onRatioChange(ratio)
    }
}
