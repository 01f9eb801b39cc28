package com.torrorix.aiartnew

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrorix.aiart.R
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.helper.RewardInterstitialAdHelper
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val rewardInterstitialAdHelper: RewardInterstitialAdHelper,
    private val comfyUIAPIService: ComfyUIAPIService,
    private val diamondsManager: DiamondsManager,
) : ViewModel() {

    // shows the rewarded ad; on a reward the backend grants the ad diamonds, then onRewarded runs
    fun showRewardedAd(activity: Activity, onRewarded: () -> Unit) {
        rewardInterstitialAdHelper.show { rewarded ->
            if (!rewarded) return@show
            viewModelScope.launch {
                runCatching { comfyUIAPIService.getAdRewardDiamonds() }.onSuccess {
                    // The server's value replaces the local count rather than adding to it. On
                    // failure the balance is unchanged and onRewarded is skipped.
                    diamondsManager.diamonds = it.diamonds
                    onRewarded()
                }.onFailure { activity.showToast(R.string.some_wrong) }
            }
        }
    }
}
