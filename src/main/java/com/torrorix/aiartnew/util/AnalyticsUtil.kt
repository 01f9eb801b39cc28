package com.torrorix.aiartnew.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.torrorix.aiartnew.AIArtApplication
import com.torrorix.aiartnew.event.AIArtEvent

object AnalyticsUtil {
    fun logEvent(event: AIArtEvent) {
        // Uses the application context, so it can be called from anywhere once
        // AIArtApplication.application is set.
        FirebaseAnalytics.getInstance(AIArtApplication.application).logEvent(event.name, event.params)
    }
}
