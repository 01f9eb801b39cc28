package com.torrorix.aiartnew.screens.diamond

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.torrorix.aiart.R

// the app ships no Montserrat; the title font of the other pages stands in for it
val montserrat: FontFamily = FontFamily(Font(R.font.vaud_tubi_bold))

/**
 * A stock Material icon, so it needs no drawable resource.
 */
val moveIcon: ImageVector = Icons.Filled.Info
