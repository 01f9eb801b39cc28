package com.torrorix.aiartnew.screens.dialog

/**
 * Does nothing when invoked. Use it wherever a cancel callback is required but no action is
 * wanted.
 */
internal object CostPromptDialogPreviewOnCancelClick : () -> Unit {
    override fun invoke() {
    }
}
