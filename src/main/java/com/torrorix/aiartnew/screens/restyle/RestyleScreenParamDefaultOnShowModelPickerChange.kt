package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for onShowModelPickerChange. The value is ignored.
 */
internal object RestyleScreenParamDefaultOnShowModelPickerChange : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) = notOverrideWarning()
}
