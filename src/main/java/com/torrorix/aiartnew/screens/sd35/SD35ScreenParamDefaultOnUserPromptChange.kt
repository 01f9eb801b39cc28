package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default prompt change callback. It drops the text and calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnUserPromptChange : (String) -> Unit {
    override fun invoke(it: String) {
        notOverrideWarning()
    }
}
