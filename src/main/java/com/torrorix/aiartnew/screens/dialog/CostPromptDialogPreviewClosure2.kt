package com.torrorix.aiartnew.screens.dialog

internal object CostPromptDialogPreviewClosure2 : () -> Unit {
    override fun invoke() {
    }
}
