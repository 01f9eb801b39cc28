package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.text2video.Text2VideoScreen

class AIArtAppAIArtNavHostClosure1x7(
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        Text2VideoScreen(
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) },
            navigateUp = { navController.navigateUp() }
        )
    }
}
