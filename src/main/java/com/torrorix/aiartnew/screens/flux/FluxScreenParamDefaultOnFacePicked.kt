package com.torrorix.aiartnew.screens.flux

/**
 * Default for onFacePicked. It does nothing and, unlike the other defaults, gives no warning.
 */
internal object FluxScreenParamDefaultOnFacePicked : (Int) -> Unit {
  override fun invoke(value: Int) {}
}
