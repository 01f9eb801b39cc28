package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for onShowOriginImageChange. The value is ignored.
 */
internal object RestyleScreenParamDefaultOnShowOriginImageChange : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) = notOverrideWarning()
}
