package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object RestyleScreenParamClosure2 : (() -> Unit) {
    override fun invoke() = notOverrideWarning()
}
