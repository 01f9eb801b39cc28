package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.imagepicker.IMAGE_PICKER_RETURN_TYPE_IMAGE
import com.torrorix.aiartnew.screens.restyle.RestyleScreen

fun AIArtNavHostRestyleRoute(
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
                    Screen.ImagePicker.createRoute(IMAGE_PICKER_RETURN_TYPE_IMAGE)
                )
            },
            navigateToDiamond = { navController.navigate(Screen.Diamond.createRoute()) }
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
