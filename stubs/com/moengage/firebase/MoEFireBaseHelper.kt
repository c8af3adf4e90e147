// Stand-in for the MoEngage Android SDK's FCM module (com.moengage), which Maven Central does not
// serve. It keeps the token and payloads the app passes in and hands new tokens to the listeners.
package com.moengage.firebase

import android.content.Context
import com.moengage.core.model.Token
import com.moengage.firebase.listener.TokenAvailableListener
import java.util.concurrent.CopyOnWriteArrayList

class MoEFireBaseHelper private constructor() {

    private val tokenListeners = CopyOnWriteArrayList<TokenAvailableListener>()

    /** The last token passed in, or null before the first. */
    @Volatile
    var pushToken: String? = null
        private set

    /** The last push payload passed in, or null. */
    @Volatile
    var lastPayload: Map<String, String>? = null
        private set

    fun addTokenListener(listener: TokenAvailableListener) {
        tokenListeners.add(listener)
    }

    /** Keeps the token; a new one (not equal to the last) goes to every token listener. */
    fun passPushToken(context: Context, token: String) {
        if (token.isBlank() || token == pushToken) return
        pushToken = token
        val model = Token("FCM", token)
        for (listener in tokenListeners) listener.onTokenAvailable(model)
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        lastPayload = HashMap(payload)
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
