package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeText

internal object ComposableSingletonsSD35ScreenKt {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            345226765, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        345226765, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-1.<anonymous> (SD35Screen.kt:475)"
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_4k),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1894834446, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1894834446, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-2.<anonymous> (SD35Screen.kt:504)"
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -791912727, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -791912727, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-3.<anonymous> (SD35Screen.kt:523)"
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -245520086, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -245520086, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-4.<anonymous> (SD35Screen.kt:542)"
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_flag),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_status_alert)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -823104555, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -823104555, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-5.<anonymous> (SD35Screen.kt:600)"
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_transparent_foreground_20)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -137443608, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -137443608, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-6.<anonymous> (SD35Screen.kt:848)"
                    )
                }
                BodyLargeText(
                    textLabel = stringResource(R.string.prompt_generation_input),
                    textColor = colorResource(R.color.default_dark_transparent_foreground_20)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -629081007, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -629081007, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-7.<anonymous> (SD35Screen.kt:859)"
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.default_dark_transparent_foreground_20))
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1172387194, false
        ) { composer: Composer, i: Int ->
            if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1172387194, i, -1,
                        "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35ScreenKt.lambda-8.<anonymous> (SD35Screen.kt:871)"
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_history),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.default_dark_primary_foreground))
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
