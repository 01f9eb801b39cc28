package com.torrorix.aiartnew.screens.imagepicker

import androidx.compose.foundation.layout.RowScope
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

// Title of the image picker top app bar
internal val topAppBarTitle: @Composable () -> Unit =
    {
        SubHeaderMediumText(stringResource(R.string.page_title_image_picker))
    }

// Back navigation icon
internal val topAppBarBackIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.default_dark_primary_foreground),
        )
    }

// Empty actions slot of the top app bar
internal val topAppBarActions: @Composable RowScope.() -> Unit =
    { }
