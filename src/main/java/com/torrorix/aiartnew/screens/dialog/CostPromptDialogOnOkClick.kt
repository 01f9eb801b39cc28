package com.torrorix.aiartnew.screens.dialog

import androidx.compose.runtime.MutableState

internal class CostPromptDialogOnOkClick(private val onOkClick: (Boolean) -> Unit, private val isChecked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Reads isChecked at click time, so the latest checkbox state is passed.
        onOkClick.invoke(isChecked.value)
    }
}
