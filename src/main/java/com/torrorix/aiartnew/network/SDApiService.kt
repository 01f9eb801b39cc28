package com.torrorix.aiartnew.network

import com.torrorix.aiartnew.network.response.GalleryItem
import retrofit2.http.GET
import retrofit2.http.Query

interface SDApiService {
    /**
     * page is sent as the "page" query parameter.
     */
    @GET("gallery")
    suspend fun getGallery(@Query("page") page: Int): List<GalleryItem>
}
