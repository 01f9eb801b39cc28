package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.torrorix.aiartnew.screens.invitefriends.InviteFriendScreen

object `ComposableSingletons$AIArtAppKt` {
  // Navigation destination content that shows the invite-friends screen
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
      composableLambdaInstance(-1270843814, false) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, changed: Int ->
          if (isTraceInProgress()) {
              traceEventStart(-1270843814, changed, -1,
                  "com.torrorix.aiartnew.ComposableSingletons\$AIArtAppKt.lambda-1.<anonymous> (AIArtApp.kt:152)")
          }
          InviteFriendScreen(composer, 0)
          if (isTraceInProgress()) {
              traceEventEnd()
          }
      } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
