package com.torrorix.aiartnew.screens.flux

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Button that clears the user prompt.
internal class FluxScreenUserPromptEditorClosure4x1(
    private val onUserPromptChange: (String) -> Unit,
    private val dirty: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope
    ) {
        IconButton(onClick = remember(onUserPromptChange) { { onUserPromptChange("") } }, content = `ComposableSingletons$FluxScreenKt`.`lambda-8`)
    }
}
