package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Every model gets null, so all picker cells share one content type.
 */
object SD35ScreenModelPickerDefaultContentType : Function1<ConfigResponse.Model, Nothing?> {
  override fun invoke(item: ConfigResponse.Model) = null
}
