package com.torrorix.aiartnew.screens.flux

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Button that opens the prompt history.
internal class FluxScreenUserPromptEditorClosure4x2(
    private val onHistoryClick: () -> Unit,
    private val dirty: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope
    ) {
        IconButton(onClick = remember(onHistoryClick) { { onHistoryClick() } }, content = `ComposableSingletons$FluxScreenKt`.`lambda-9`)
    }
}
