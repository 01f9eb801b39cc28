package com.torrorix.aiartnew.screens.sd35

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.SubHeaderMediumText

/**
 * Returns the title composable, whose text comes from the page_title_sd35 string resource.
 */
internal fun SD35TopAppBarTitle(): @Composable () -> Unit {
    @Composable
    fun invoke() {
            SubHeaderMediumText(stringResource(R.string.page_title_sd35))
    }
    return { invoke() }
}
