package com.torrorix.aiartnew.util

import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SPUtil @Inject constructor(private val sp: SharedPreferences) {

    /**
     * The first read creates a random UUID and stores it; later reads return the stored id.
     * apply() writes in the background, but the value is visible in memory at once.
     */
    val deviceId: String
        get() = sp.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { sp.edit().putString("device_id", it).apply() }

    /**
     * These flags read true until they are explicitly set to false.
     */
    var isFirstLaunch: Boolean
        get() = sp.getBoolean("is_first_launch", true)
        set(value) = sp.edit().putBoolean("is_first_launch", value).apply()

    var fcmToken: String?
        get() = sp.getString("fcm_token", null)
        set(value) = sp.edit().putString("fcm_token", value).apply()

    var shouldShow4KCost: Boolean
        get() = sp.getBoolean("should_show_4k_cost", true)
        set(value) = sp.edit().putBoolean("should_show_4k_cost", value).apply()

    var shouldShowPix2PixCost: Boolean
        get() = sp.getBoolean("should_show_pix2pix_cost", true)
        set(value) = sp.edit().putBoolean("should_show_pix2pix_cost", value).apply()

    var shouldShowDownloadDemoPrompt: Boolean
        get() = sp.getBoolean("should_show_download_demo_prompt", true)
        set(value) = sp.edit().putBoolean("should_show_download_demo_prompt", value).apply()
}
