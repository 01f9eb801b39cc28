package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Placeholder default for onScale4KClick. The result is ignored.
 */
internal object RestyleScreenParamDefaultOnScale4KClick : ((ImageResult) -> Unit) {
    override fun invoke(result: ImageResult) = notOverrideWarning()
}
