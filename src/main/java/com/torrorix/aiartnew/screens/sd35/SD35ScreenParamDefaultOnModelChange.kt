package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default model change callback. It ignores the model and calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnModelChange : (ConfigResponse.Model) -> Unit {
    override fun invoke(it: ConfigResponse.Model) {
        notOverrideWarning()
    }
}
