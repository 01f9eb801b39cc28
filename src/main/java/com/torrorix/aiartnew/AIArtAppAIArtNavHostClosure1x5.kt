package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.sd35.SD35Screen

class AIArtAppAIArtNavHostClosure1x5(
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        SD35Screen(
            navigateUp = { navController.navigateUp() },
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) }
        )
    }
}
