package com.torrorix.aiartnew.screens.text2video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 清空输入内容的按钮
 */
internal class Text2VideoScreenUserPromptEditorClosure4x1(
    private val onUserPromptChange: (String) -> Unit,
    private val dirty: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        IconButton(
            onClick = remember(onUserPromptChange) {
                { onUserPromptChange("") }
            }
        ) {
            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
        }
    }
}
