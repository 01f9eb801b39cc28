package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default ratio callback. It ignores the ratio and calls notOverrideWarning.
 */
internal object FluxScreenParamDefaultOnRatioChange : (Ratio) -> Unit {
  override fun invoke(it: Ratio): Unit = notOverrideWarning()
}
