package com.torrorix.aiartnew

import androidx.navigation.NavHostController

internal class AIArtAppAIArtNavHostClosure1x4x3(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.ImagePicker.createRoute("image_picker_return_type_faces"))
    }
}
