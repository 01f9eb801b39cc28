package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

/**
 * This uses Material3 Icon, so the fourth argument is the tint. The size is pinned at 24dp.
 */
internal val FluxScreenDeleteIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_delete), "Delete", Modifier.size(24.dp), colorResource(id = R.color.default_dark_transparent_foreground_20))
}
