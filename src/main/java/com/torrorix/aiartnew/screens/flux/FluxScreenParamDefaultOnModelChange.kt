package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default model callback. It ignores the model and calls notOverrideWarning.
 */
internal object FluxScreenParamDefaultOnModelChange : (ConfigResponse.Model) -> Unit {
  override fun invoke(it: ConfigResponse.Model): Unit = notOverrideWarning()
}
