package com.torrorix.aiartnew.screens.sd35

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

// Button that clears the user prompt.
internal fun SD35ScreenUserPromptEditorClearButton(
    onUserPromptChange: (String) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    // The scope is only a receiver for AnimatedVisibility and is not read here.
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The click lambda is remembered per callback, so it is not rebuilt on every
        // recomposition.
        IconButton(
            onClick = remember(onUserPromptChange) {
                {
                    // Clearing sends an empty string through the same callback that typing uses.
                    onUserPromptChange("")
                }
            },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    tint = colorResource(id = R.color.default_dark_transparent_foreground_20),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            },
        )
    }
    // Adapts the local function to the AnimatedVisibilityScope receiver that AnimatedVisibility
    // expects.
    return { invoke(this) }
}
