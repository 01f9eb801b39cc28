package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default ratio change callback. It ignores the ratio and calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnRatioChange : (Ratio) -> Unit {
    override fun invoke(it: Ratio) {
        notOverrideWarning()
    }
}
