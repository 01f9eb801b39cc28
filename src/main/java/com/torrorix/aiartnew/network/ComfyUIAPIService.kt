package com.torrorix.aiartnew.network

import com.torrorix.aiartnew.network.request.ComfyUIAPIRequest
import com.torrorix.aiartnew.network.request.PurchaseRequest
import com.torrorix.aiartnew.network.request.SignInRequest
import com.torrorix.aiartnew.network.request.UpdateFcmTokenRequest
import com.torrorix.aiartnew.network.response.AddDiamondsResponse
import com.torrorix.aiartnew.network.response.ComfyUIAPIResponse
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.network.response.SignInResponse
import com.torrorix.aiartnew.network.response.UnreadVideoCountResponse
import com.torrorix.aiartnew.network.response.UploadImageResponse
import com.torrorix.aiartnew.network.response.VideoTaskResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths have no leading slash, so they resolve under the base URL's path. Non-2xx responses throw
 * HttpException.
 */
interface ComfyUIAPIService {
    @POST("auth/sign_in")
    suspend fun signIn(@Body request: SignInRequest): SignInResponse

    @GET("config")
    suspend fun getConfig(): ConfigResponse

    @POST("analytics/{event}")
    suspend fun sendAnalyticsEvent(@Path("event") event: String, @Body body: RequestBody)

    @POST("fcm_token")
    suspend fun updateFcmToken(@Body request: UpdateFcmTokenRequest)

    @POST("generate")
    suspend fun generate(@Body request: ComfyUIAPIRequest): ComfyUIAPIResponse

    @Multipart
    @POST("upload_image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): UploadImageResponse

    @POST("text2video")
    suspend fun text2Video(@Body request: ComfyUIAPIRequest): ComfyUIAPIResponse

    @GET("video_tasks")
    suspend fun getVideoTasks(): VideoTaskResponse

    @GET("video_tasks/unread_count")
    suspend fun getUnreadVideoCount(): UnreadVideoCountResponse

    @POST("video_tasks/{id}/read")
    suspend fun markVideoRead(@Path("id") id: String)

    @POST("diamonds/free")
    suspend fun getFreeDiamonds(): AddDiamondsResponse

    /**
     * Returns the resulting balance, which MainViewModel stores as the new diamond count.
     */
    @POST("diamonds/ad_reward")
    suspend fun getAdRewardDiamonds(): AddDiamondsResponse

    @POST("diamonds/purchase")
    suspend fun purchaseDiamonds(@Body request: PurchaseRequest): AddDiamondsResponse
}
