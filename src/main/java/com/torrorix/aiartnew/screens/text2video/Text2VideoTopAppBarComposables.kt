package com.torrorix.aiartnew.screens.text2video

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

/**
 * Held as vals, so every recomposition passes the same lambda instances instead of creating new
 * ones.
 */
object Text2VideoTopAppBarComposables {

    // Page title
    internal val title: @Composable () -> Unit = {
        SubHeaderMediumText(stringResource(id = R.string.page_title_text2video))
    }

    // Home icon
    internal val homeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_home),
            "Home",
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
    }
}
