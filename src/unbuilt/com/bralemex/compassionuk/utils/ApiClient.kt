package com.bralemex.compassionuk.utils

import android.util.Log
import com.bralemex.compassionuk.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Use to get Api Client for communicating with the server.
 * Contains Retrofit clients for Authentication, for
 * storing and retrieving data, and for the blog.
 */
private const val TAG = "ApiClient"
/**
 * The constructor is private, so get the shared object through instance or get(), which create it
 * on first use.
 */
class ApiClient private constructor() {
    /**
     * Retrofit client that targets the API.
     *
     * @return An API client for communicating with the server.
     */
    val client: Retrofit?
        get() {
            Log.e(TAG, "get: $httpClient")
            // A new Retrofit is built on every read, but it reuses the single cached httpClient,
            // so its connection pool is shared.
            return Retrofit.Builder()
                    .baseUrl(App.appContext?.getString(R.string.api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()
        }

    /**
     * Retrofit client that targets the token endpoint.
     *
     * @return An API client for communicating with the server.
     */
    val client1: Retrofit?
        get() {
            Log.e(TAG, "get: $httpClient1")
            // Same API base URL as client, but uses httpClient1, which never adds the body-logging
            // interceptor.
            return Retrofit.Builder()
                    .baseUrl(App.appContext?.getString(R.string.api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient1)
                    .build()
        }


    /**
     * The base URL comes from the blog_api_url string resource and requests go through httpClient.
     */
    fun getClient2(MY_BASE_URL: String?): Retrofit? {
        return Retrofit.Builder()
                .baseUrl(App.appContext?.getString(R.string.blog_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
    }

    /**
     * Holds the api call information to be used for Authentication.
     */
    protected var httpClient1: OkHttpClient? = null
        get() {
            try {
                // Built once on first read. An exception while building is swallowed and leaves
                // the field null, so callers may get null.
                if (field == null) {
                    // Two-minute write, read and connect timeouts, the same as httpClient.
                    val httpClientBuilder = OkHttpClient.Builder()
                            .writeTimeout(2, TimeUnit.MINUTES)
                            .readTimeout(2, TimeUnit.MINUTES)
                            .connectTimeout(2, TimeUnit.MINUTES)
                    field = httpClientBuilder.build()
                }
            } catch (e: Exception) {
            }
            return field
        }

    /**
     * Holds the api call information to be used for storing and retrieving data.
     * @return
     */
    protected var httpClient: OkHttpClient? = null
        get() {
            try {
                if (field == null) {
                    val interceptor1 = HttpLoggingInterceptor().also {
                        it.level = HttpLoggingInterceptor.Level.BODY
                    }
                    val httpClientBuilder = OkHttpClient.Builder()
                            .writeTimeout(2, TimeUnit.MINUTES)
                            .readTimeout(2, TimeUnit.MINUTES)
                            .connectTimeout(2, TimeUnit.MINUTES)
                    // Log requests only when the API URL does not use https
                    if (!App.appContext?.getString(R.string.api_url)!!.contains("https"))
                        // BODY level logs headers and full request and response bodies; the !!
                        // above throws if appContext is null, leaving the field null.
                        httpClientBuilder
                                .addInterceptor(interceptor1)
                    field = httpClientBuilder.build()
                }
            } catch (e: Exception) {
            }
            return field
        }

    companion object {
        // holds instance of the api
        private var apiClient: ApiClient? = null

        /**
         * Get API Retrofit client.
         *
         * @return
         */
        val instance: ApiClient?
            get() {
                // Created on first read; later reads return the same object.
                if (apiClient == null) apiClient = ApiClient()
                return apiClient

            }

        /**
         * @return the current instance of api client. If not created return a newly instance of the client to be used for various API calls for  Blog.
         */
        @JvmStatic
        fun get(): ApiClient {
            // Same lazy instance as the instance property, but with a non-null return type for
            // Java callers.
            if (apiClient == null) {
                apiClient = ApiClient()
                return apiClient!!
            }

            return apiClient!!
        }
    }
}
