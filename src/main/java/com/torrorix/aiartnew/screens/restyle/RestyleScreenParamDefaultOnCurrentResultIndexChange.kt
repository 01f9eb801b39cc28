package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for onCurrentResultIndexChange. The index is ignored.
 */
internal object RestyleScreenParamDefaultOnCurrentResultIndexChange : ((Int) -> Unit) {
    override fun invoke(value: Int) = notOverrideWarning()
}
