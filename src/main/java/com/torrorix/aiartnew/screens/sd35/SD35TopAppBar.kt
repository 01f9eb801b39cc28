package com.torrorix.aiartnew.screens.sd35

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

@Composable
fun SD35TopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = `ComposableSingletons$SD35TopAppBarKt`.lambda_1,
    navigationIcon = `ComposableSingletons$SD35TopAppBarKt`.lambda_2,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
