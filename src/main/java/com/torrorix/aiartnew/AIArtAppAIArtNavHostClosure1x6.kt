package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.restyle.RestyleScreen

class AIArtAppAIArtNavHostClosure1x6(
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        RestyleScreen(
            navigateUp = { navController.navigateUp() },
            selectedImage = navBackStackEntry.savedStateHandle.remove<Bitmap>("picked_image"),
            navigateToImagePicker = {
                navController.navigate(
                    Screen.ImagePicker.createRoute("image_picker_return_type_image")
                )
            },
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) }
        )
    }
}
