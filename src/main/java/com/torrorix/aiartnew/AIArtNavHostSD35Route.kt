package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.sd35.SD35Screen

fun AIArtNavHostSD35Route(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Back pops one entry. Each diamond tap pushes a new diamond entry, because no single-top
        // option is set.
        SD35Screen(
            navigateBack = { navController.navigateUp() },
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) }
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
