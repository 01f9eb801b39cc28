package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for navigateBack. It calls notOverrideWarning instead of navigating.
 */
internal object RestyleScreenParamDefaultNavigateBack : (() -> Unit) {
    override fun invoke() = notOverrideWarning()
}
