package com.torrorix.aiartnew.ui.theme

import androidx.compose.ui.graphics.Color

val FilledElementColor = Color(0xFF2C2C2E)
val OnBackgroundEmphasisHighColor = Color(0xFFFFFFFF)
/**
 * Alpha 0xBF is 191/255, about 75% opaque white.
 */
val OnBackgroundItemColor = Color(0xBFFFFFFF)
