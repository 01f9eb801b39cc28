package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.torrorix.aiart.R

/**
 * Clear-prompt icon tinted with the faint foreground color. Its size comes from the drawable.
 */
internal val FluxScreenClearPromptIcon: @Composable () -> Unit = {
    Image(painterResource(id = R.drawable.ic_close), "Clear", colorFilter = ColorFilter.tint(colorResource(id = R.color.default_dark_transparent_foreground_20)))
}
