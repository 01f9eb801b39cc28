package com.torrorix.aiartnew.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import com.torrorix.aiart.R
import com.torrorix.aiartnew.auth.UserAuth
import com.torrorix.aiartnew.db.AIArtDatabase
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.SDApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(userAuth: UserAuth): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("device-id", userAuth.deviceID).build())
        }
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    fun provideComfyUIAPIService(retrofit: Retrofit): ComfyUIAPIService =
        retrofit.create(ComfyUIAPIService::class.java)

    @Provides
    @Singleton
    fun provideSDApiService(retrofit: Retrofit): SDApiService = retrofit.create(SDApiService::class.java)

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("aiart", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AIArtDatabase =
        Room.databaseBuilder(context, AIArtDatabase::class.java, "aiart.db").build()
}
