package com.torrorix.aiartnew.screens.flux

internal object FluxScreenParamClosure6 : (Int) -> Unit {
  override fun invoke(value: Int) {}
}
