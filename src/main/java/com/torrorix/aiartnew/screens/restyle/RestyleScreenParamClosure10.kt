package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

internal object RestyleScreenParamClosure10 : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) = notOverrideWarning()
}
