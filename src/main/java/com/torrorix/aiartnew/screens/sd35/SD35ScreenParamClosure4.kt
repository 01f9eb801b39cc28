package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object SD35ScreenParamClosure4 : (Int) -> Unit {
    override fun invoke(it: Int) {
        notOverrideWarning()
    }
}
