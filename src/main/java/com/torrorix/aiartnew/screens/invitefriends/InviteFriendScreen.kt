package com.torrorix.aiartnew.screens.invitefriends

import androidx.compose.runtime.Composable

@Composable
fun InviteFriendScreen() {
}
