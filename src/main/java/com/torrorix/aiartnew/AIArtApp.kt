package com.torrorix.aiartnew

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.torrorix.aiartnew.screens.generation.GenerationScreen
import com.torrorix.aiartnew.screens.home.HomeScreen
import com.torrorix.aiartnew.screens.imagepicker.IMAGE_PICKER_RETURN_TYPE_FACES
import com.torrorix.aiartnew.screens.invitefriends.InviteFriendScreen
import com.torrorix.aiartnew.screens.splash.SplashScreen

@Composable
fun AIArtApp() {
    // The controller is remembered, so recompositions keep the same back stack.
    val navController = rememberNavController()
    AIArtNavHost(navController = navController)
}

@Composable
fun AIArtNavHost(
    navController: NavHostController
) = NavHost(
    navController = navController,
    startDestination = Screen.Splash.route
) {
    composable(Screen.Splash.route) {
        SplashScreen(onNavToHomeScreen = {
            navController.navigate(Screen.Home.createRoute()) {
                // Dropping Splash, itself included, from the back stack keeps Back on Home from
                // returning to the splash screen.
                popUpTo(Screen.Splash.route) {
                    inclusive = true
                }
            }
        })
    }
    composable(Screen.Home.route) {
        HomeScreen(onMainMenuNavigator = { navController.navigate(it.route) }) {
            navController.navigate(Screen.Diamond.createRoute())
        }
    }

    // The "faces" entry is removed as it is read, so GenerationScreen receives it only on the
    // first composition after it was stored; later recompositions pass null until a new value is
    // set.
    composable(route = Screen.Generation.route) { navBackStackEntry ->

         GenerationScreen(
             drawables = navBackStackEntry.savedStateHandle.remove("faces"),
             getProSub = {navController.navigate(Screen.Diamond.createRoute())},
             navigateUp = { navController.navigateUp() },
         ) {
            // The picker opens with the faces return type, tying its result to this screen's
            // "faces" read.
            navController.navigate(Screen.ImagePicker.createRoute(IMAGE_PICKER_RETURN_TYPE_FACES))
        }
    }

    composable(route = Screen.Flux.route, content = AIArtNavHostFluxRoute(navController))
    composable(route = Screen.SD35.route, content = AIArtNavHostSD35Route(navController))
    composable(route = Screen.Restyle.route, content = AIArtNavHostRestyleRoute(navController))
    composable(route = Screen.Text2Video.route, content = AIArtNavHostText2VideoRoute(navController))

    composable(route = Screen.Diamond.route, content = AIArtNavHostDiamondRoute(navController))
    composable(route = Screen.ImagePicker.route, content = AIArtNavHostImagePickerRoute(navController))
    composable(route = Screen.InviteFriends.route) { InviteFriendScreen() }
}
