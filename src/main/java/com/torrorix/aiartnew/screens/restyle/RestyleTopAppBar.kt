package com.torrorix.aiartnew.screens.restyle

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

/**
 * Top bar for the restyle screen, built from the shared title and home icon lambdas.
 */
@Composable
fun RestyleTopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = RestyleTopAppBarComposables.title,
    navigationIcon = RestyleTopAppBarComposables.homeIcon,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
