package com.torrorix.aiartnew.screens.sd35

// No-op click callback.
internal object SD35ScreenUserPromptEditorClosure : () -> Unit {
    override fun invoke() {}
}
