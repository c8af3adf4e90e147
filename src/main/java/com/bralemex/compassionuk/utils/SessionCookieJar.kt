/*
 * Stores and loads OkHttp cookies through the shared ApiClient session manager, keyed by host
 * only.
 */
package com.bralemex.compassionuk.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Throws if ApiClient.instance or its sessionManager is still null.
        ApiClient.instance!!.sessionManager!!.setCookies(url.host, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return ApiClient.instance!!.sessionManager!!.getCookies(url.host)
    }

}
