package com.jalverel.helpontour.data.legacy.api

import android.os.Handler
import android.os.Looper
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.getApiError
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.SharedLocalPreferencesDataSource
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds Retrofit services for the given host; every request carries the signed-in user's token. */
class NetworkService(private val baseUrl: String) {

    private val retrofit: Retrofit by lazy {
        val mainThread = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun buildServiceProvider(): Retrofit = retrofit

    companion object {
        // Stands for the API host of the current app configuration; it is resolved when a request is sent,
        // so services built before the configuration is loaded (or after the environment changes) stay valid.
        private const val API_HOST = "http://api.host.invalid/"

        private val preferences get() = SharedLocalPreferencesDataSource(App.context)

        /** The service for the API host named by the downloaded app configuration. */
        val instance = NetworkService(API_HOST)

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val original = chain.request()
                    val apiBaseUrl = preferences.apiBaseUrl.let { if (it.endsWith("/")) it else "$it/" }.toHttpUrlOrNull()
                    val path = original.url.toString().removePrefix(API_HOST)
                    val url = if (path != original.url.toString()) apiBaseUrl?.resolve(path) ?: original.url else original.url
                    val request = original.newBuilder().url(url).header("Accept", "application/json")
                    // The user's token only goes to the API host.
                    val token = preferences.token
                    if (!token.isNullOrBlank() && original.header("Authorization") == null
                        && url.host == apiBaseUrl?.host && url.port == apiBaseUrl.port
                    ) {
                        request.header("Authorization", "Bearer $token")
                    }
                    chain.proceed(request.build())
                }
                .build()
        }
    }
}

/** Runs a legacy callback request; the callbacks arrive on the main thread. */
internal fun <T> Call<T>.enqueue(success: (Response<T>) -> Unit, failure: (ApiError) -> Unit) =
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) =
            if (response.isSuccessful) success(response) else failure(response.getApiError())

        override fun onFailure(call: Call<T>, t: Throwable) = failure(t.toApiError())
    })
