/*
 * Forwards each request unchanged down the OkHttp chain and returns its response, adding no
 * behaviour.
 */
package com.bralemex.compassionuk.utils

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
