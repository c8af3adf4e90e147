// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.firebase.listener

import com.moengage.core.model.Token

/** Told of each new push token. */
fun interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
