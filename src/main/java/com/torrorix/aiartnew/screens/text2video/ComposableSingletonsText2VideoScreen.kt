package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

object ComposableSingletonsText2VideoScreen {

    // Download icon
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_download),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
    }

    // Share icon
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_share),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
    }

    // Delete icon
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_delete),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_transparent_foreground_20)
        )
    }

    // Close image
    internal val lambda_4: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_close),
            null,
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.default_dark_transparent_foreground_20))
        )
    }

    // History image
    internal val lambda_5: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_history),
            null,
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.default_dark_primary_foreground))
        )
    }
}
