package com.torrorix.aiartnew.screens.restyle

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

@Composable
fun RestyleTopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = `ComposableSingletons$RestyleTopAppBarKt`.lambda_1,
    navigationIcon = `ComposableSingletons$RestyleTopAppBarKt`.lambda_2,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
