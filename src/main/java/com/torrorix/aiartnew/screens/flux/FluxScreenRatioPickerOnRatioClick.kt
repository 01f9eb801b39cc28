package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.datamodel.Ratio

/**
 * Bound to one ratio; each call reports that ratio to onRatioSelected.
 */
internal class FluxScreenRatioPickerOnRatioClick(
    private val onRatioSelected: (Ratio) -> Unit,
    private val ratio: Ratio
) : Function0<Unit> {
  override fun invoke() {
    onRatioSelected(ratio)
  }
}
