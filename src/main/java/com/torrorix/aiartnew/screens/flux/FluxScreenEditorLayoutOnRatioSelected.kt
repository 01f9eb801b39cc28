package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.datamodel.Ratio

/**
 * Passes the selected ratio to param.onRatioChange without changing it.
 */
internal class FluxScreenEditorLayoutOnRatioSelected(
    private val param: FluxScreenParam,
) : (Ratio) -> Unit {
    override fun invoke(ratio: Ratio) {
        param.onRatioChange(ratio)
    }
}
