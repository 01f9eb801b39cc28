package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.torrorix.aiart.R

/**
 * History icon tinted with the primary foreground. Unlike the add icon, it keeps the drawable's
 * own size.
 */
internal val FluxScreenHistoryIcon: @Composable () -> Unit = {
    Image(painterResource(id = R.drawable.ic_history), "History", colorFilter = ColorFilter.tint(colorResource(id = R.color.default_dark_primary_foreground)))
}
