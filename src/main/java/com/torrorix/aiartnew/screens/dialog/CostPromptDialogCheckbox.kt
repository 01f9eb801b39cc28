package com.torrorix.aiartnew.screens.dialog

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal fun CostPromptDialogCheckbox(isChecked: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    fun invoke() {
        // Keyed on isChecked, so the handler is rebuilt only when a different state object is
        // passed in.
        Checkbox(checked = isChecked.value, onCheckedChange = remember(isChecked) {
            // Toggles the state regardless of the value reported by the checkbox
            { _: Boolean -> isChecked.value = !isChecked.value }
        })
    }
    return { invoke() }
}
