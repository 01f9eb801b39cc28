package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse

internal class SD35ScreenEditorLayoutClosure1x2x1x2x1(
    private val param: SD35ScreenParam) : Function1<ConfigResponse.Model, Unit> {
  override fun invoke(it: ConfigResponse.Model) {
    param.onModelChange(it)
  }
}
