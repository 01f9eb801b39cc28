package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeText

/**
 * Shared icon and placeholder lambdas for the SD35 screen. Each val is one instance that is reused
 * on every use.
 */
internal object SD35ScreenComposables {
    internal val scale4KIcon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_4k),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
    }

    internal val saveIcon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
    }

    internal val shareIcon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
    }

    /**
     * The report icon is tinted with the alert colour, setting it apart from the other actions.
     */
    internal val reportIcon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_flag),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_status_alert)
                )
    }

    /**
     * Delete is the only icon here with a content description, and it uses the faint foreground
     * tint.
     */
    internal val deleteIcon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "Delete",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.default_dark_transparent_foreground_20)
                )
    }

    /**
     * Placeholder text for the empty prompt field, in the faint foreground colour.
     */
    internal val promptPlaceholder: @Composable () -> Unit = {
                BodyLargeText(
                    text = stringResource(R.string.prompt_generation_input),
                    color = colorResource(R.color.default_dark_transparent_foreground_20)
                )
    }

    /**
     * This uses Image with no size set, unlike the 24dp icons above, so it draws at the painter's
     * own size.
     */
    internal val clearPromptIcon: @Composable () -> Unit = {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.default_dark_transparent_foreground_20))
                )
    }

    internal val historyIcon: @Composable () -> Unit = {
                Image(
                    painter = painterResource(R.drawable.ic_history),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.default_dark_primary_foreground))
                )
    }
}
