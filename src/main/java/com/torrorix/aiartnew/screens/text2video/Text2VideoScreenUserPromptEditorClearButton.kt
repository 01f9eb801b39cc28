package com.torrorix.aiartnew.screens.text2video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 清空输入内容的按钮
 */
internal fun Text2VideoScreenUserPromptEditorClearButton(
    onUserPromptChange: (String) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Clearing sends an empty string through the change callback. Keying remember on the
        // callback keeps one onClick lambda until the callback changes.
        IconButton(
            onClick = remember(onUserPromptChange) {
                { onUserPromptChange("") }
            },
            content = Text2VideoScreenComposables.clearPromptIcon
        )
    }
    return { invoke(this) }
}
