package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.text2video.Text2VideoScreen

fun AIArtAppAIArtNavHostClosure1x7(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        Text2VideoScreen(
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) },
            navigateUp = { navController.navigateUp() }
        )
    }
    return { p1 -> invoke(this, p1) }
}
