package com.torrorix.aiartnew.helper

import android.content.Context
import com.torrorix.aiartnew.MainActivity
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.util.AnalyticsUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardInterstitialAdHelper @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Loading starts as soon as the singleton is built, so an ad may already be ready for the
     * first show.
     */
    init {
        load()
    }

    private fun load() {
        RewardedInterstitialAd.load(
            context,
            AD_UNIT,
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedInterstitialAd = null
                }
            },
        )
    }

    fun show(onRewarded: (Boolean) -> Unit) {
        // With no ad loaded, the caller gets false at once and a fresh load starts for a later
        // call.
        if (rewardedInterstitialAd == null) {
            AnalyticsUtil.logEvent(AIArtEvent.ADNotReadyEvent())
            onRewarded(false)
            load()
            return
        }
        // The callback is set just before each show because every load gives a new ad object.
        rewardedInterstitialAd?.fullScreenContentCallback = fullScreenContentCallback
        rewardedInterstitialAd?.show(
            MainActivity.instance
        ) {
            AnalyticsUtil.logEvent(AIArtEvent.InterstitialADRewardedEvent())
            onRewarded(true)
        }
    }

    val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {}
        override fun onAdDismissedFullScreenContent() {}
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            rewardedInterstitialAd = null
            load()
        }

        // Clearing on impression means each loaded ad is shown at most once; the next one starts
        // loading right away.
        override fun onAdImpression() {
            rewardedInterstitialAd = null
            load()
        }

        override fun onAdShowedFullScreenContent() {}
    }


    companion object {
        const val AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
