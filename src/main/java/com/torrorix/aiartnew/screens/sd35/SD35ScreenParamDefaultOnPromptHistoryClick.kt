package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default prompt history toggle. It only calls notOverrideWarning unless the caller replaces it.
 */
internal object SD35ScreenParamDefaultOnPromptHistoryClick : () -> Unit {
    override fun invoke() {
        notOverrideWarning()
    }
}
