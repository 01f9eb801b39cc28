package com.torrorix.aiartnew

import androidx.navigation.NavHostController

internal class AIArtAppAIArtNavHostClosure1x4x1(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Diamond.createRoute())
    }
}
