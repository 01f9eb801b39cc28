package com.torrorix.aiartnew.startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import com.rousetime.android_startup.AndroidStartup
import com.torrorix.aiartnew.auth.UserAuth
import com.torrorix.aiartnew.managers.ConfigManager
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class LoadConfigStartup @Inject constructor(
    private val userAuth: UserAuth,
    private val comfyUIAPIService: ComfyUIAPIService,
    private val configManager: ConfigManager,
    private val diamondsManager: DiamondsManager,
) : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread() = false

    /**
     * The main thread does not wait for this; the splash learns the outcome from
     * initializedSuccess.
     */
    override fun waitOnMainThread() = false

    /**
     * Runs on a startup worker thread, so runBlocking holds only that thread until sign-in and the
     * config fetch finish.
     */
    override fun create(context: Context): Boolean = runBlocking {
        // An exception in sign-in or in the fetch skips the later assignments and makes the result
        // false.
        val success = runCatching {
            userAuth.signIn(comfyUIAPIService)
            val config = comfyUIAPIService.getConfig()
            configManager.configResponse = config
            diamondsManager.diamonds = config.accountInfo.diamonds
        }.onFailure {
            println("###### load config failed ${it.message}")
        }.isSuccess
        // the splash screen observes this state: set it on the main thread and publish it
        Handler(Looper.getMainLooper()).post {
            userAuth.initializedSuccess = success
            Snapshot.sendApplyNotifications()
        }
        success
    }
}
