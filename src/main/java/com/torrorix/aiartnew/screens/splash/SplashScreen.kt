package com.torrorix.aiartnew.screens.splash

import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.imagepicker.FullScreenLoadingView

@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
    onNavToHomeScreen: () -> Unit
) {
    // Keyed on appInitializing, so this reruns whenever it changes; navigation happens only once
    // it becomes false.
    LaunchedEffect(model.appInitializing) {
        if (!model.appInitializing) onNavToHomeScreen()
    }
    if (model.appInitializeFailed) ErrorDialog(
        messageRes = R.string.initialize_failed,
        onDismissRequest = {
            // Initialization cannot be retried, so the app process is terminated
            Process.killProcess(Process.myPid())
        }
    )
    // Drawn in every state, so it stays behind the error dialog.
    FullScreenLoadingView()
}
