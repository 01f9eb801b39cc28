package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default result index callback. It ignores the index and only calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnCurrentResultIndexChange : (Int) -> Unit {
    override fun invoke(it: Int) {
        notOverrideWarning()
    }
}
