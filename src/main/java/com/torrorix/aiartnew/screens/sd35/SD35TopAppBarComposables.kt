package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

/**
 * Holds the SD35 top bar's composable lambdas as single shared instances.
 */
object SD35TopAppBarComposables {
  /**
   * Built once when the object loads, so every top bar reuses this lambda.
   */
  internal val title: @Composable () -> Unit = SD35TopAppBarTitle()

  // Home icon for the SD35 top app bar
  internal val homeIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_home), contentDescription = "Home", modifier = Modifier.size(24.dp), tint = colorResource(R.color.default_dark_primary_foreground))
  }
}
