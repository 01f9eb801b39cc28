package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.flux.FluxScreen

fun AIArtNavHostFluxRoute(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        FluxScreen(
            navigateToDiamond = AIArtNavHostFluxRouteNavigateToDiamond(navController),
            faceReferences = navBackStackEntry.savedStateHandle.remove<List<Bitmap>>("faces"),
            navigateUp = AIArtNavHostFluxRouteNavigateUp(navController),
            navigateToImagePicker = AIArtNavHostFluxRouteNavigateToImagePicker(navController),
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
