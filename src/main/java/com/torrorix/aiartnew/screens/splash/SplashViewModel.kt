package com.torrorix.aiartnew.screens.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrorix.aiartnew.auth.UserAuth
import com.torrorix.aiartnew.helper.RewardInterstitialAdHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userAuth: UserAuth,
    private val rewardAdHelper: RewardInterstitialAdHelper
) : ViewModel() {

    /**
     * Starts true so the splash stays up until initialization reports success.
     */
    var appInitializing by mutableStateOf(true)
    var appInitializeFailed by mutableStateOf(false)

    init {
        waitForInitSuccess()
    }

    private fun waitForInitSuccess() {
        viewModelScope.launch {
            snapshotFlow { userAuth.initializedSuccess }
                .collect {
                    // initializedSuccess is nullable: null means still pending, true means ready,
                    // false means failed.
                    when (it) {
                        true -> {
                            appInitializing = false
                            appInitializeFailed = false
                        }
                        // appInitializing stays true on failure, so the screen never navigates and
                        // only shows the error dialog.
                        false -> appInitializeFailed = true
                        else -> {
                            appInitializing = true
                        }
                    }
                }
        }
    }
}
