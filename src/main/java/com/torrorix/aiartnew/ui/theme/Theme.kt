package com.torrorix.aiartnew.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import com.torrorix.aiart.R

val LocalTypography = staticCompositionLocalOf { Typography() }

/**
 * Merges in includeFontPadding = false, so text height follows the font's line metrics without
 * extra top and bottom padding.
 */
fun withDefaultTypography(style: TextStyle): TextStyle =
    style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))

@Composable
fun AIArtNewTheme(
    content: @Composable () -> Unit
) {
    val colorScheme = darkColorScheme(
        primary = colorResource(R.color.purple_200),
        background = colorResource(R.color.default_dark_primary_background),
        surface = colorResource(R.color.default_dark_primary_background),
        onBackground = colorResource(R.color.default_dark_primary_foreground),
        onSurface = colorResource(R.color.default_dark_primary_foreground),
    )
    // This is a static local: providing a different value recomposes the whole content below, not
    // only its readers.
    CompositionLocalProvider(LocalTypography provides Typography()) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
