package com.torrorix.aiartnew

import androidx.navigation.NavHostController
import com.torrorix.aiartnew.screens.imagepicker.IMAGE_PICKER_RETURN_TYPE_FACES

internal class AIArtNavHostFluxRouteNavigateToImagePicker(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Opens the picker with the faces return type as its route argument.
        navController.navigate(Screen.ImagePicker.createRoute(IMAGE_PICKER_RETURN_TYPE_FACES))
    }
}
