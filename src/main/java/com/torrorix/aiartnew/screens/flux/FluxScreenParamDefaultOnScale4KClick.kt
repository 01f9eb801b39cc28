package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default for the 4K click; ignores the image and only logs a warning.
 */
internal object FluxScreenParamDefaultOnScale4KClick : (ImageResult) -> Unit {
  override fun invoke(it: ImageResult): Unit = notOverrideWarning()
}
