package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object FluxScreenParamClosure4 : (Int) -> Unit {
  override fun invoke(value: Int): Unit = notOverrideWarning()
}
