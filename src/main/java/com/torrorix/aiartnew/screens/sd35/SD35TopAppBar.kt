package com.torrorix.aiartnew.screens.sd35

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

/**
 * Plugs the SD35 title and home icon into PageTopAppBar, passing both navigation callbacks
 * through.
 */
@Composable
fun SD35TopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = SD35TopAppBarComposables.title,
    navigationIcon = SD35TopAppBarComposables.homeIcon,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
