package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default for resetting picker status; calling it only logs a warning.
 */
internal object FluxScreenParamDefaultOnResetPickerStatus : () -> Unit {
  override fun invoke(): Unit = notOverrideWarning()
}
