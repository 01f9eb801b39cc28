package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.imagepicker.ImagePickerScreen

fun AIArtNavHostImagePickerRoute(
    navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        ImagePickerScreen(
            onNavBack = { navController.navigateUp() },
            onImagePicked = { bitmap: Bitmap ->
                navController.popBackStack()
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "picked_image",
                    value = bitmap
                )
            },
            onFacesPicked = { faces: List<Bitmap> ->
                navController.popBackStack()
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "faces",
                    value = faces
                )
            }
        )
    }
    return { navBackStackEntry -> invoke(this, navBackStackEntry) }
}
