package com.torrorix.aiartnew

import androidx.navigation.NavHostController

internal class AIArtNavHostFluxRouteNavigateUp(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The Boolean from navigateUp is discarded, so a failed pop goes unnoticed.
        navController.navigateUp()
    }
}
