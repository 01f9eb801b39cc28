package com.torrorix.aiartnew.screens.flux

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Button that opens the prompt history.
internal fun FluxScreenUserPromptEditorHistoryButton(
    onHistoryClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The click handler is remembered per onHistoryClick, so recomposition reuses it until the
        // callback changes.
        IconButton(onClick = remember(onHistoryClick) { { onHistoryClick() } }, content = FluxScreenHistoryIcon)
    }
    return { invoke(this) }
}
