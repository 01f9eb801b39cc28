package com.torrorix.aiartnew.screens.flux

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Button that opens the prompt history.
internal fun FluxScreenUserPromptEditorClosure4x2(
    onHistoryClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope
    ) {
        IconButton(onClick = remember(onHistoryClick) { { onHistoryClick() } }, content = ComposableSingletonsFluxScreenKtClosure9)
    }
    return { invoke(this) }
}
