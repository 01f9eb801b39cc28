package com.torrorix.aiartnew.screens.dialog

internal class CostPromptDialogOnCancelClick(private val onCancelClick: () -> Unit) : () -> Unit {
    /**
     * Forwards to onCancelClick and adds nothing.
     */
    override fun invoke() = onCancelClick.invoke()
}
