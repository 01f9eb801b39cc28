package com.torrorix.aiartnew

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.torrorix.aiartnew.screens.generation.GenerationScreen
import com.torrorix.aiartnew.screens.home.HomeScreen
import com.torrorix.aiartnew.screens.invitefriends.InviteFriendScreen
import com.torrorix.aiartnew.screens.splash.SplashScreen

@Composable
fun AIArtApp() {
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

    composable(route = Screen.Generation.route) { navBackStackEntry ->

         GenerationScreen(
             drawables = navBackStackEntry.savedStateHandle.remove("faces"),
             getProSub = {navController.navigate(Screen.Diamond.createRoute())},
             navigateUp = { navController.navigateUp() },
         ) {
            navController.navigate(Screen.ImagePicker.createRoute("image_picker_return_type_faces"))
        }
    }

    composable(route = Screen.Flux.route, content = AIArtAppAIArtNavHostClosure1x4(navController))
    composable(route = Screen.SD35.route, content = AIArtAppAIArtNavHostClosure1x5(navController))
    composable(route = Screen.Restyle.route, content = AIArtAppAIArtNavHostClosure1x6(navController))
    composable(route = Screen.Text2Video.route, content = AIArtAppAIArtNavHostClosure1x7(navController))

    composable(route = Screen.Diamond.route, content = AIArtAppAIArtNavHostClosure1x8(navController))
    composable(route = Screen.ImagePicker.route, content = AIArtAppAIArtNavHostClosure1x9(navController))
    composable(route = Screen.InviteFriends.route) { InviteFriendScreen() }
}
