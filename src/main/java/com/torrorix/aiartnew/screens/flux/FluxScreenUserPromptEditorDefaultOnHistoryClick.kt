package com.torrorix.aiartnew.screens.flux

// No-op callback.
internal object FluxScreenUserPromptEditorDefaultOnHistoryClick :
    Function0<Unit> {
    /**
     * Unlike the screen parameter defaults, this one logs no warning.
     */
    override fun invoke() = Unit
}
