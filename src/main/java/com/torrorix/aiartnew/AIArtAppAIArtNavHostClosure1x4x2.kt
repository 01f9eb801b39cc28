package com.torrorix.aiartnew

import androidx.navigation.NavHostController

internal class AIArtAppAIArtNavHostClosure1x4x2(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
