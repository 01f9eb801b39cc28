package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default generate action. It only calls notOverrideWarning, so callers must supply one.
 */
internal object SD35ScreenParamDefaultOnGenerateButtonClick : () -> Unit {
    override fun invoke() {
        notOverrideWarning()
    }
}
