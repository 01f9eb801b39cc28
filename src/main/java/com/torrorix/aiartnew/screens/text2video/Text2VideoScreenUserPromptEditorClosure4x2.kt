package com.torrorix.aiartnew.screens.text2video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 打开历史记录的按钮
 */
internal class Text2VideoScreenUserPromptEditorClosure4x2(
    private val onHistoryClick: () -> Unit,
    private val dirty: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        IconButton(
            onClick = remember(onHistoryClick) {
                { onHistoryClick() }
            }
        ) {
            Icon(imageVector = Icons.Default.History, contentDescription = null)
        }
    }
}
