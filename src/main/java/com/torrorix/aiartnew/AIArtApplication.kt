package com.torrorix.aiartnew

import aiart.AiartAnalytic
import android.app.Application
import com.torrorix.aiartnew.analytics.analyticseventsender.LaunchEventSender
import com.torrorix.aiartnew.auth.UserAuth
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.startup.LoadConfigStartup
import com.torrorix.aiartnew.util.AnalyticsUtil
import com.torrorix.aiartnew.util.SPUtil
import com.rousetime.android_startup.StartupManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class AIArtApplication : Hilt_AIArtApplication() {

    @Inject
    lateinit var spUtil: SPUtil

    @Inject
    lateinit var userAuth: UserAuth

    @Inject
    lateinit var launchEventSender: LaunchEventSender

    @Inject
    lateinit var loadConfigStartup: LoadConfigStartup

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: AIArtApplication
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so the lateinit fields below
        // can only be read after this call; reading them earlier throws.
        super.onCreate()
        application = this
        launchEventSender.sendLaunchEvent(AiartAnalytic.LaunchEvent.getDefaultInstance())
        if (spUtil.isFirstLaunch) launchEventSender.sendFirstLaunchEvent(AiartAnalytic.FirstLaunchEvent.getDefaultInstance())
        AnalyticsUtil.logEvent(AIArtEvent.LaunchEvent(userAuth.deviceID))
        StartupManager.Builder().addStartup(loadConfigStartup).build(this@AIArtApplication).start()
    }

}
