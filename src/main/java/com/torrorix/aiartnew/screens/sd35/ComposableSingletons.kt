package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

object `ComposableSingletons$SD35TopAppBarKt` {
  internal val lambda_1: @Composable () -> Unit = ComposableSingletonsSD35TopAppBarKtClosure()

  // Home icon for the SD35 top app bar
  internal val lambda_2: @Composable () -> Unit = {
      val painterId: Int = R.drawable.ic_home
      val colorId: Int = R.color.default_dark_primary_foreground
      Icon(painter = painterResource(painterId), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(colorId))
  }
}
