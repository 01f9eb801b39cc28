package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default mode callback. It ignores the flag and calls notOverrideWarning.
 */
internal object FluxScreenParamDefaultOnEditorModeChange : (Boolean) -> Unit {
  override fun invoke(value: Boolean): Unit = notOverrideWarning()
}
