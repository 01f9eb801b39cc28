package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

object `ComposableSingletons$SD35TopAppBarKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-382406358, false,
    ComposableSingletonsSD35TopAppBarKtClosure) as Function2<Composer, Int, Unit>

  // Home icon for the SD35 top app bar
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(243657835, false, { `$composer`: Composer, `$changed`: Int -> if (
      (`$changed` and 11) != 2 || !(`$composer`.skipping)
    ) {
      if (isTraceInProgress()) {
        traceEventStart(243657835, `$changed`, -1,
          "com.torrorix.aiartnew.screens.sd35.ComposableSingletons\$SD35TopAppBarKt.lambda-2.<anonymous> (SD35TopAppBar.kt:44)")
      }
      val painterId: Int = R.drawable.ic_home
      val painter: Painter = painterResource(painterId, `$composer`, 0)
      val colorId: Int = R.color.default_dark_primary_foreground
      val color: Color = colorResource(colorId, `$composer`, 0)
      Icon(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = color, `$composer`, 440, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
