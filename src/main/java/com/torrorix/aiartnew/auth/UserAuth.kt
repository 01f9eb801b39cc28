package com.torrorix.aiartnew.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.request.SignInRequest
import com.torrorix.aiartnew.util.SPUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAuth @Inject constructor(spUtil: SPUtil) {
    /**
     * Read once at construction. Every request header built from it uses this value.
     */
    val deviceID: String = spUtil.deviceId

    // null while the app is still starting
    var initializedSuccess by mutableStateOf<Boolean?>(null)

    suspend fun signIn(comfyUIAPIService: ComfyUIAPIService) {
        // The response is discarded. An HTTP or network error propagates to the caller.
        comfyUIAPIService.signIn(SignInRequest(deviceID))
    }
}
