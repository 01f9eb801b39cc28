package com.torrorix.aiartnew.screens.restyle

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.SubHeaderMediumText

// Title and home icon lambdas used by the restyle top app bar.
object RestyleTopAppBarComposables {
    /**
     * The title text comes from the restyle page title string resource.
     */
    internal val title: @Composable () -> Unit = {
        SubHeaderMediumText(stringResource(R.string.page_title_restyle))
    }

    /**
     * Unlike the restyle action icons, this icon carries a content description, so screen readers
     * announce it.
     */
    internal val homeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_home), "Home", Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }
}
