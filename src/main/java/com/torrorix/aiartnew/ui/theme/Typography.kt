package com.torrorix.aiartnew.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torrorix.aiart.R

@Immutable
data class Typography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val h7: TextStyle,
    val body: TextStyle,
    val body400: TextStyle,
    val body300: TextStyle,
    val body200: TextStyle,
    val body100: TextStyle,
    val metadata: TextStyle,
    val metadataStrong: TextStyle,
    val metadataRegular: TextStyle,
    val label: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val displayLarge: TextStyle,
    val headerExtraLarge: TextStyle,
    val headerLarge: TextStyle,
    val headerMedium: TextStyle,
    val subHeaderMedium: TextStyle,
    val bodyLargeStrong: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMediumStrong: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmallStrong: TextStyle,
    val bodySmall: TextStyle,
    val bodyExtraSmallStrong: TextStyle,
    val bodyExtraSmall: TextStyle,
) {
    // Every style is passed through withDefaultTypography; defaultFontFamily is accepted but not applied.
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        h1: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
        ),
        h2: TextStyle = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
        ),
        h3: TextStyle = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
            lineHeight = 30.sp
        ),
        h4: TextStyle = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
            lineHeight = 34.sp
        ),
        h5: TextStyle = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
            lineHeight = 40.sp
        ),
        h6: TextStyle = TextStyle(
            fontSize = 46.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
            lineHeight = 52.sp
        ),
        h7: TextStyle = TextStyle(
            fontSize = 57.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_black)),
            letterSpacing = (-0.03).sp,
            lineHeight = 60.sp
        ),
        body: TextStyle = TextStyle(),
        body400: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
            letterSpacing = 0.01.sp,
            lineHeight = 32.sp
        ),
        body300: TextStyle = TextStyle(
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
            letterSpacing = 0.01.sp,
            lineHeight = 28.sp
        ),
        body200: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
            letterSpacing = 0.01.sp,
            lineHeight = 24.sp
        ),
        body100: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
            letterSpacing = 0.01.sp,
        ),
        metadata: TextStyle = TextStyle(
            fontSize = 11.sp,
            letterSpacing = 0.05.sp,
        ),
        metadataRegular: TextStyle = metadata.copy(
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
        ),
        metadataStrong: TextStyle = metadata.copy(
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_bold)),
        ),
        label: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(resId = R.font.vaud_tubi_med)),
        ),
        labelLarge: TextStyle = label.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
        ),
        labelMedium: TextStyle = label.copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.Black,
        ),
        labelSmall: TextStyle = label.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Black,
            letterSpacing = 0.01.sp,
            lineHeight = 16.sp
        ),
        displayLarge: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.tubi_stans)),
            fontWeight = FontWeight.W900,
            fontSize = 48.sp,
            lineHeight = 48.sp,
            letterSpacing = 0.sp,
        ),
        headerExtraLarge: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.tubi_stans)),
            fontWeight = FontWeight.W900,
            fontSize = 28.sp,
            lineHeight = 34.sp,
            letterSpacing = 0.sp,
        ),
        headerLarge: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.tubi_stans)),
            fontWeight = FontWeight.W900,
            fontSize = 24.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
        ),
        headerMedium: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.tubi_stans)),
            fontWeight = FontWeight.W900,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
        ),
        subHeaderMedium: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.tubi_stans)),
            fontWeight = FontWeight.W900,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodyLargeStrong: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontWeight = FontWeight.W700,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodyLarge: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_medium)),
            fontWeight = FontWeight.W500,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodyMediumStrong: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodyMedium: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_medium)),
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
        bodySmallStrong: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontWeight = FontWeight.W700,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
        ),
        bodySmall: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_medium)),
            fontWeight = FontWeight.W500,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
        ),
        bodyExtraSmallStrong: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontWeight = FontWeight.W700,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
        ),
        bodyExtraSmall: TextStyle = TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_medium)),
            fontWeight = FontWeight.W500,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
        ),
    ) : this(
        h1 = withDefaultTypography(h1),
        h2 = withDefaultTypography(h2),
        h3 = withDefaultTypography(h3),
        h4 = withDefaultTypography(h4),
        h5 = withDefaultTypography(h5),
        h6 = withDefaultTypography(h6),
        h7 = withDefaultTypography(h7),
        body = withDefaultTypography(body),
        body400 = withDefaultTypography(body400),
        body300 = withDefaultTypography(body300),
        body200 = withDefaultTypography(body200),
        body100 = withDefaultTypography(body100),
        metadata = withDefaultTypography(metadata),
        metadataStrong = withDefaultTypography(metadataStrong),
        metadataRegular = withDefaultTypography(metadataRegular),
        label = withDefaultTypography(label),
        labelLarge = withDefaultTypography(labelLarge),
        labelMedium = withDefaultTypography(labelMedium),
        labelSmall = withDefaultTypography(labelSmall),
        displayLarge = withDefaultTypography(displayLarge),
        headerExtraLarge = withDefaultTypography(headerExtraLarge),
        headerLarge = withDefaultTypography(headerLarge),
        headerMedium = withDefaultTypography(headerMedium),
        subHeaderMedium = withDefaultTypography(subHeaderMedium),
        bodyLargeStrong = withDefaultTypography(bodyLargeStrong),
        bodyLarge = withDefaultTypography(bodyLarge),
        bodyMediumStrong = withDefaultTypography(bodyMediumStrong),
        bodyMedium = withDefaultTypography(bodyMedium),
        bodySmallStrong = withDefaultTypography(bodySmallStrong),
        bodySmall = withDefaultTypography(bodySmall),
        bodyExtraSmallStrong = withDefaultTypography(bodyExtraSmallStrong),
        bodyExtraSmall = withDefaultTypography(bodyExtraSmall),
    )
}
