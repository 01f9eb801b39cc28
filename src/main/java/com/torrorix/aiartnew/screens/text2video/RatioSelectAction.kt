package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.datamodel.Text2VideoRatio

/**
 * Fixes one ratio so the callback fits where a () -> Unit is expected.
 */
internal class RatioSelectAction (
    private val onRatioSelected: (Text2VideoRatio) -> Unit,
    private val ratio: Text2VideoRatio,
) : Function0<Unit> {
    override fun invoke() {
        onRatioSelected(ratio)
    }
}
