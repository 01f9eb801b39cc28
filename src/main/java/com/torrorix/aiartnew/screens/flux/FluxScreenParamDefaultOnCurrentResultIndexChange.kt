package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default index callback. It ignores the value and calls notOverrideWarning.
 */
internal object FluxScreenParamDefaultOnCurrentResultIndexChange : (Int) -> Unit {
  override fun invoke(value: Int): Unit = notOverrideWarning()
}
