package com.torrorix.aiartnew.screens.text2video

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

/**
 * Only the title and home icon are specific to this page; both navigation callbacks pass straight
 * through.
 */
@Composable
fun Text2VideoTopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = Text2VideoTopAppBarComposables.title,
    navigationIcon = Text2VideoTopAppBarComposables.homeIcon,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
