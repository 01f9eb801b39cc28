package com.torrorix.aiartnew.screens.text2video

import androidx.compose.runtime.Composable
import com.torrorix.aiartnew.ui.theme.PageTopAppBar

@Composable
fun Text2VideoTopAppBar(navigateToDiamond: () -> Unit, navigateBack: () -> Unit) = PageTopAppBar(
    title = `ComposableSingletons$Text2VideoTopAppBarKt`.lambda_1,
    navigationIcon = `ComposableSingletons$Text2VideoTopAppBarKt`.lambda_2,
    navigateToDiamond = navigateToDiamond,
    navigateBack = navigateBack
)
