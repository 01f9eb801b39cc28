package com.torrorix.aiartnew

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.request.UpdateFcmTokenRequest
import com.torrorix.aiartnew.ui.theme.AIArtNewTheme
import com.torrorix.aiartnew.util.SPUtil
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    companion object{
        lateinit var instance: MainActivity
        // app-wide helpers register once, so their listeners outlive a recreated activity
        private val permissionListenerList = ArrayList<(Map<String?, Boolean?>) -> Unit>()
    }

    @Inject
    lateinit var comfyUIAPIService: ComfyUIAPIService
    private lateinit var referrerClient: InstallReferrerClient

    @Inject lateinit var spUtil: SPUtil

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * result API requires.
     */
    private val requestPermissionsResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Copies the results into a map with nullable entries to match the listener type.
        val map = LinkedHashMap<String?, Boolean?>()
        for ((key, value) in it) {
            map[key] = value
        }
        // Every registered listener gets every result, whichever call launched the request, so
        // listeners must check the permission keys they care about.
        permissionListenerList.forEach { listener ->
            listener(map)
        }
    }

    fun addPermissionListener(listener : (Map<String?, Boolean?>) -> Unit){
        permissionListenerList.add(listener)
    }
    fun removePermissionListener(listener : (Map<String?, Boolean?>) -> Unit){
        permissionListenerList.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate().
        installSplashScreen()
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true })
        super.onCreate(savedInstanceState)
        // The companion keeps only the most recent activity, so a recreated activity replaces the
        // previous one here.
        instance = this

        MobileAds.initialize(this) { initializationStatus: InitializationStatus -> }
        setupReferrerClient()
        // Must stay after setupReferrerClient(), which only runs while this flag is still true;
        // setting it first would mean the install referrer is never read.
        spUtil.isFirstLaunch = false
        setupFCMToken()

        setContent {
            App()
        }
    }
    private fun setupFCMToken(){
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                try {
                    if (!it.isSuccessful) {
                        println("###### FCM Token:failed ${it.exception?.message}")
                        return@addOnCompleteListener
                    }
                    val token = it.result
                    // Only send the token to the server when it changed
                    if(token == spUtil.fcmToken)return@addOnCompleteListener
                    lifecycleScope.launch {
                        runCatching {
                            comfyUIAPIService.updateFcmToken(
                                UpdateFcmTokenRequest(token!!)
                            )
                            spUtil.fcmToken = token
                        }
                    }
                } catch (e: Throwable) {
                    println("###### FCM Token:failed ${e.message}")
                }
            }

        } catch(e: Throwable) {

        }
    }

    private fun setupReferrerClient() {
        // Only the first launch queries the referrer, so referrerClient stays uninitialized on
        // later launches.
        if (!spUtil.isFirstLaunch) return
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        println("###### setupReferrerClient OK")
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl = response.installReferrer
                        val isFirstStart = spUtil.isFirstLaunch
                        println("###### isFirstStart $isFirstStart")
                        println("###### referrerUrl $referrerUrl")
                        disconnectInstallReferrerClient()
                    }
                    else -> disconnectInstallReferrerClient()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    private fun disconnectInstallReferrerClient() {
        // Guards the later launches where setupReferrerClient() returned before building the
        // client.
        if (this::referrerClient.isInitialized) {
            referrerClient.endConnection()
        }
    }

    fun requestReadMediaPermission(){
        // The newer API level is checked first because the TIRAMISU branch would also match on
        // UPSIDE_DOWN_CAKE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissionsResult.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsResult.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            )
        } else {
            requestPermissionsResult.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }
    }

    fun hasPushNotificationPermission(): Boolean {
        // Below TIRAMISU, POST_NOTIFICATIONS is not a runtime permission, so it counts as granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    fun requestPushNotificationPermission() {
        // Below TIRAMISU nothing is launched, so no listener is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsResult.launch(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }
    }

    fun hasReadMediaPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            println("###### hasReadMediaPermission pos 1")
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            println("###### hasReadMediaPermission pos 2")
            true
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            println("###### hasReadMediaPermission pos 3")
            true
        } else {
            println("###### hasReadMediaPermission pos 4")
            false
        }
    }
}

@Composable
fun App() {
    AIArtNewTheme {
        AIArtApp()
    }
}
