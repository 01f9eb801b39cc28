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

/**
 * Icon slots for the text-to-video screen, kept as composable lambdas so they can be passed
 * directly as slot content. Save, share and delete are 24 dp icons with no content description, so
 * screen readers skip them. Delete uses the dimmer transparent tint. Clear and history are Images
 * with spoken descriptions, drawn at their drawable's own size.
 */
object Text2VideoScreenComposables {

    // Download icon
    internal val saveIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_download),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
    }

    // Share icon
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_share),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
    }

    // Delete icon
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_delete),
            null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.default_dark_transparent_foreground_20)
        )
    }

    // Close image
    internal val clearPromptIcon: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_close),
            "Clear",
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.default_dark_transparent_foreground_20))
        )
    }

    // History image
    internal val historyIcon: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_history),
            "History",
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.default_dark_primary_foreground))
        )
    }
}
