package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.flux.FluxScreen

fun AIArtAppAIArtNavHostClosure1x4(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        FluxScreen(
            navigateToDiamond = AIArtAppAIArtNavHostClosure1x4x1(navController),
            faceReferences = navBackStackEntry.savedStateHandle.remove<List<Bitmap>>("faces"),
            navigateUp = AIArtAppAIArtNavHostClosure1x4x2(navController),
            navigateToImagePicker = AIArtAppAIArtNavHostClosure1x4x3(navController),
        )
    }
    return { p1 -> invoke(this, p1) }
}
