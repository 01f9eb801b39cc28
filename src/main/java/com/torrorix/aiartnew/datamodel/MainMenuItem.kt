package com.torrorix.aiartnew.datamodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.torrorix.aiart.R
import com.torrorix.aiartnew.Screen

enum class MainMenuItem(
    @StringRes val menuNameRes: Int,
    @DrawableRes val menuIconRes: Int,
    val route: String
) {
    /**
     * Each enum entry is a single app-wide instance. isEnabled and badgeText are therefore shared
     * state, seen by every screen that reads them.
     */
    MenuFlux(R.string.menu_flux, R.drawable.ic_flux, Screen.Flux.route),
    MenuGenerate(R.string.menu_generate, R.drawable.ic_generate, Screen.Generation.route),
    MenuRestyle(R.string.menu_restyle, R.drawable.ic_magic_wand, Screen.Restyle.route),
    MenuText2Video(R.string.menu_text2video, R.drawable.ic_video, Screen.Text2Video.route),
    MenuSD35(R.string.menu_sd35, R.drawable.ic_sd35, Screen.SD35.route);

    var isEnabled by mutableStateOf(true)
    var badgeText by mutableStateOf<String?>(null)
}
