package com.torrorix.aiartnew.analytics.analyticseventsender

import aiart.AiartAnalytic
import com.torrorix.aiartnew.network.ComfyUIAPIService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class LaunchEventSender @Inject constructor(private val comfyUIAPIService: ComfyUIAPIService) {
    /**
     * SupervisorJob keeps one failed send from cancelling the others. The IO dispatcher keeps
     * network calls off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun sendLaunchEvent(event: AiartAnalytic.LaunchEvent) = send("launch_event", event.toByteArray())

    fun sendFirstLaunchEvent(event: AiartAnalytic.FirstLaunchEvent) = send("first_launch_event", event.toByteArray())

    private fun send(name: String, bytes: ByteArray) {
        scope.launch {
            // Failures are swallowed with no retry, so a lost event is simply gone.
            runCatching {
                // The name becomes the {event} path segment, and the body is the raw protobuf
                // bytes.
                comfyUIAPIService.sendAnalyticsEvent(name, bytes.toRequestBody("application/x-protobuf".toMediaType()))
            }
        }
    }
}
