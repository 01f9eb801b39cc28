package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object RestyleScreenParamClosure9 : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) = notOverrideWarning()
}
