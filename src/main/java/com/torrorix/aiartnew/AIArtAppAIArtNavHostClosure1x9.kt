package com.torrorix.aiartnew

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.imagepicker.ImagePickerScreen

class AIArtAppAIArtNavHostClosure1x9(
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        ImagePickerScreen(
            navigateUp = { navController.navigateUp() },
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
}
