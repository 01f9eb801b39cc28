package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default ratio picker toggle. It only calls notOverrideWarning unless the caller replaces it.
 */
internal object SD35ScreenParamDefaultOnRatioPickerClick : () -> Unit {
    override fun invoke() {
        notOverrideWarning()
    }
}
