package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default for prompt changes; drops the text and only logs a warning.
 */
internal object FluxScreenParamDefaultOnUserPromptChange : (String) -> Unit {
  override fun invoke(it: String): Unit = notOverrideWarning()
}
