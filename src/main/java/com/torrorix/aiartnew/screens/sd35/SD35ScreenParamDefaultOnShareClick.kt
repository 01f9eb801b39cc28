package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default share action. It ignores the image and calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnShareClick : (ImageResult) -> Unit {
    override fun invoke(it: ImageResult) {
        notOverrideWarning()
    }
}
