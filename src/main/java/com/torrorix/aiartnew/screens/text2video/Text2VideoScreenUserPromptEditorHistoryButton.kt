package com.torrorix.aiartnew.screens.text2video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 打开历史记录的按钮
 */
internal fun Text2VideoScreenUserPromptEditorHistoryButton(
    onHistoryClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Keying remember on onHistoryClick reuses one wrapper lambda until a different callback
        // is passed, so IconButton gets a stable onClick.
        IconButton(
            onClick = remember(onHistoryClick) {
                { onHistoryClick() }
            },
            content = Text2VideoScreenComposables.historyIcon
        )
    }
    return { invoke(this) }
}
