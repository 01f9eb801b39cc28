package com.torrorix.aiartnew

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.torrorix.aiartnew.ui.theme.AIArtNewTheme

object `ComposableSingletons$MainActivityKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(476083877, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(476083877, changed, -1,
              "com.torrorix.aiartnew.ComposableSingletons\$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:91)")
        }
        AIArtApp(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>

  // Wraps the app content in the theme
  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-623432082, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(-623432082, changed, -1,
              "com.torrorix.aiartnew.ComposableSingletons\$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:90)")
        }
        AIArtNewTheme(false, false, lambda_1, composer, 384, 3)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
}
