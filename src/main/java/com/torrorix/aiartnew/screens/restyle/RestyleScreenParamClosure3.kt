package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object RestyleScreenParamClosure3 : (() -> Unit) {
    override fun invoke() = notOverrideWarning()
}
