package com.torrorix.aiartnew.screens.sd35

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.SubHeaderMediumText

internal object ComposableSingletonsSD35TopAppBarKtClosure : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 0x0000000b != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -382406358, i, -1,
                    "com.torrorix.aiartnew.screens.sd35.ComposableSingletons${'$'}SD35TopAppBarKt.lambda-1.<anonymous> (SD35TopAppBar.kt:38)"
                )
            }
            SubHeaderMediumText(stringResource(R.string.page_title_sd35))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
