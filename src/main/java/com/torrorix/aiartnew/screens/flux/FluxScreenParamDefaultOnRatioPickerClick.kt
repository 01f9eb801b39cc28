package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default for the ratio picker click; calling it only logs a warning.
 */
internal object FluxScreenParamDefaultOnRatioPickerClick : () -> Unit {
  override fun invoke(): Unit = notOverrideWarning()
}
