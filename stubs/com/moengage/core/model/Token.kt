// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core.model

/** A push token and the service it belongs to ("FCM", "PUSH_KIT"). */
data class Token(val pushService: String, val pushToken: String)
