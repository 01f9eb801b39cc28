package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.restyle.RestyleScreen

fun AIArtAppAIArtNavHostClosure1x6(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        RestyleScreen(
            navigateBack = { navController.navigateUp() },
            pickedImage = navBackStackEntry.savedStateHandle.remove<Bitmap>("picked_image"),
            navigateToImagePicker = {
                navController.navigate(
                    Screen.ImagePicker.createRoute("image_picker_return_type_image")
                )
            },
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) }
        )
    }
    return { p1 -> invoke(this, p1) }
}
