package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.Ratio

internal class SD35ScreenEditorLayoutClosure1x2x1x3x1(
    private val param: SD35ScreenParam) : Function1<Ratio, Unit> {
  override fun invoke(it: Ratio) {
    param.onRatioChange(it)
  }
}
