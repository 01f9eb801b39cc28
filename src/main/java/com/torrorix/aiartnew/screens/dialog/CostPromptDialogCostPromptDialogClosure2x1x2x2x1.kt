package com.torrorix.aiartnew.screens.dialog

internal class CostPromptDialogCostPromptDialogClosure2x1x2x2x1(private val onCancelClick: () -> Unit) : () -> Unit {
    override fun invoke() = onCancelClick.invoke()
}
