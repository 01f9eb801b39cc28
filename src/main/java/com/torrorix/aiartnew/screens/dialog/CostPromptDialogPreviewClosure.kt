package com.torrorix.aiartnew.screens.dialog

internal object CostPromptDialogPreviewClosure : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
    }
}
