package com.torrorix.aiartnew

sealed class Screen(val route: String) {
    data object Splash : Screen("splash")
    data object Home : Screen("home") {
        fun createRoute() = route
    }
    data object Generation : Screen("generation")
    data object Flux : Screen("flux")
    data object SD35 : Screen("sd35")
    data object Restyle : Screen("restyle")
    data object Text2Video : Screen("text2video")
    data object Diamond : Screen("diamond") {
        fun createRoute() = route
    }
    data object ImagePicker : Screen("image_picker/{return_type}") {
        fun createRoute(returnType: String) = "image_picker/$returnType"
    }
    data object InviteFriends : Screen("InviteFriends")
}
