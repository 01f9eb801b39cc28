package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.Ratio

/**
 * Click handler bound to one ratio. Invoking it passes that ratio to onRatioSelected.
 */
internal class SD35ScreenRatioPickerOnRatioClick(
    private val onRatioSelected: (Ratio) -> Unit,
    private val ratio: Ratio,
) : Function0<Unit> {
    override operator fun invoke() {
        selectRatio()
    }

    private fun selectRatio() {
        onRatioSelected(ratio)
    }
}
