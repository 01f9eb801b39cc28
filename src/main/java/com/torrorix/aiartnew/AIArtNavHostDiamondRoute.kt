package com.torrorix.aiartnew

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.diamond.DiamondScreen

/**
 * Builds the content for the diamond destination. Back pops one entry, and the invite action
 * pushes InviteFriends on top of the diamond screen.
 */
fun AIArtNavHostDiamondRoute(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        DiamondScreen(
            navigateUp = { navController.navigateUp() },
            navigateToInviteFriends = { navController.navigate(Screen.InviteFriends.route) }
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
