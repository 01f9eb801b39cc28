package com.torrorix.aiartnew.screens.flux

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Button that clears the user prompt.
internal fun FluxScreenUserPromptEditorClearButton(
    onUserPromptChange: (String) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Clearing sends an empty string through the change callback. The handler is rebuilt only
        // when that callback changes.
        IconButton(onClick = remember(onUserPromptChange) { { onUserPromptChange("") } }, content = FluxScreenClearPromptIcon)
    }
    return { invoke(this) }
}
