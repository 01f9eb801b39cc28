package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse

internal class SD35ScreenEditorLayoutOnModelChange(
    private val param: SD35ScreenParam) : Function1<ConfigResponse.Model, Unit> {
  /**
   * Forwards a picked model to the param's onModelChange.
   */
  override fun invoke(model: ConfigResponse.Model) {
    param.onModelChange(model)
  }
}
