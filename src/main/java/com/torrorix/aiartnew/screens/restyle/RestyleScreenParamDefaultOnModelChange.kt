package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for onModelChange. The model is ignored.
 */
internal object RestyleScreenParamDefaultOnModelChange : ((ConfigResponse.Model) -> Unit) {
    override fun invoke(model: ConfigResponse.Model) = notOverrideWarning()
}
