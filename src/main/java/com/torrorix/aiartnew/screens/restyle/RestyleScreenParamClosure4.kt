package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object RestyleScreenParamClosure4 : (() -> Unit) {
    override fun invoke() = notOverrideWarning()
}
