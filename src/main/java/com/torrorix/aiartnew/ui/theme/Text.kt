package com.torrorix.aiartnew.ui.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.torrorix.aiart.R

/**
 * Every public text style goes through here, so color, alignment and modifier are handled the same
 * way for all of them.
 */
@Composable
private fun ThemeText(text: String, modifier: Modifier, color: Color, textAlign: TextAlign?, style: TextStyle) =
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)

/**
 * Read during composition, so texts without an explicit color follow the resource for the current
 * configuration.
 */
@Composable
private fun defaultTextColor() = colorResource(R.color.default_dark_primary_foreground)

/**
 * Styles come from LocalTypography. Outside AIArtNewTheme they fall back to the static default
 * Typography().
 */
@Composable
fun H500Text(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.headerMedium)

@Composable
fun SubHeaderMediumText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.subHeaderMedium)

@Composable
fun BodyLargeStrongText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.bodyLargeStrong)

@Composable
fun BodyLargeText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.bodyLarge)

@Composable
fun BodyMediumText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.bodyMedium)

@Composable
fun BodySmallStrongText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.bodySmallStrong)

@Composable
fun BodySmallText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.bodySmall)

@Composable
fun LabelLargeText(text: String, modifier: Modifier = Modifier, color: Color = defaultTextColor(), textAlign: TextAlign? = null) =
    ThemeText(text, modifier, color, textAlign, LocalTypography.current.labelLarge)
