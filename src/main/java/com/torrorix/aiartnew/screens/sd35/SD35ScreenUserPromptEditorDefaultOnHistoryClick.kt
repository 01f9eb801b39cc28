package com.torrorix.aiartnew.screens.sd35

// No-op click callback.
internal object SD35ScreenUserPromptEditorDefaultOnHistoryClick : () -> Unit {
    /**
     * Empty body, so a tap does nothing when no handler is given.
     */
    override fun invoke() {}
}
