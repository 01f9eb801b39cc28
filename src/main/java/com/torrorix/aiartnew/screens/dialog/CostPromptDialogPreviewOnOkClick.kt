package com.torrorix.aiartnew.screens.dialog

/**
 * Ignores the checkbox state it receives, and invoking it has no effect.
 */
internal object CostPromptDialogPreviewOnOkClick : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
    }
}
