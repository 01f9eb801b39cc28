package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.text2video.Text2VideoScreen

fun AIArtNavHostText2VideoRoute(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Same pattern as the other routes: the diamond screen is pushed on top, and up pops one
        // entry.
        Text2VideoScreen(
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) },
            navigateUp = { navController.navigateUp() }
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
