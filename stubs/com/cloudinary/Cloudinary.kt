// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. It builds delivery URLs for the server the configuration names.
package com.cloudinary

import com.cloudinary.asset.Image

/**
 * Takes either a `cloudinary://<key>:<secret>@<cloud name>` URL, which delivers from
 * https://res.cloudinary.com/<cloud name>, or a plain http(s) base URL of another delivery server.
 */
class Cloudinary(cloudinaryUrl: String) {

    /** The URL every asset URL starts with, without a trailing slash. */
    val baseUrl: String = toBaseUrl(cloudinaryUrl.trim())

    fun image(options: (Image.Builder.() -> Unit)? = null): Image {
        val builder = Image.Builder(baseUrl)
        options?.let { builder.it() }
        return builder.build()
    }

    private companion object {
        fun toBaseUrl(url: String): String {
            if (url.startsWith("cloudinary://")) {
                val cloudName = url.removePrefix("cloudinary://").substringAfterLast('@')
                    .substringBefore('/').substringBefore('?')
                require(cloudName.isNotEmpty()) { "No cloud name in $url" }
                return "https://res.cloudinary.com/$cloudName"
            }
            require(url.startsWith("http://") || url.startsWith("https://")) {
                "Not a cloudinary:// or http(s) URL: $url"
            }
            return url.trimEnd('/')
        }
    }
}
