package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

/**
 * Content for the add-face button. The icon is fixed at 24dp and tinted with the primary
 * foreground color, whatever color the drawable has.
 */
internal val FluxScreenAddFaceIcon: @Composable () -> Unit = {
    Image(painterResource(id = R.drawable.ic_plus), "Add", Modifier.size(24.dp), colorFilter = ColorFilter.tint(colorResource(id = R.color.default_dark_primary_foreground)))
}
