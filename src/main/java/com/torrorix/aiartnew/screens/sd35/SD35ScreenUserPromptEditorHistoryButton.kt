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

// Button that opens the prompt history.
internal fun SD35ScreenUserPromptEditorHistoryButton(
    onHistoryClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The click lambda is remembered per callback, so recomposition does not build a new one.
        IconButton(
            onClick = remember(onHistoryClick) {
                {
                    // Only forwards the tap. The caller decides what opening history means.
                    onHistoryClick.invoke()
                }
            },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_history),
                    tint = colorResource(id = R.color.default_dark_primary_foreground),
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
