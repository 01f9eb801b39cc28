package com.torrorix.aiartnew.screens.flux

// No-op callback.
internal object FluxScreenUserPromptEditorClosure :
    Function0<Unit> {
    override fun invoke() = Unit
}
