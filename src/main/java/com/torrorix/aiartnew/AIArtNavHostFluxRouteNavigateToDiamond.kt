package com.torrorix.aiartnew

import androidx.navigation.NavHostController

internal class AIArtNavHostFluxRouteNavigateToDiamond(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Each call pushes another diamond entry, because no single-top option is set.
        navController.navigate(Screen.Diamond.createRoute())
    }
}
