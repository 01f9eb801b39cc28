package com.torrorix.aiartnew.screens.text2video

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Detaches the screen's lifecycle observer when the effect leaves composition. */
class Text2VideoScreenRemoveResumeObserver (
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Must remove the same observer instance that was added, or it stays on the lifecycle after
     * the screen leaves.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
