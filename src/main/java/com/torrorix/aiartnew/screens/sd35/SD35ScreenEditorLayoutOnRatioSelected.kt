package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.Ratio

internal class SD35ScreenEditorLayoutOnRatioSelected(
    private val param: SD35ScreenParam) : Function1<Ratio, Unit> {
  /**
   * Forwards the selected ratio to the param's onRatioChange.
   */
  override fun invoke(ratio: Ratio) {
    param.onRatioChange(ratio)
  }
}
