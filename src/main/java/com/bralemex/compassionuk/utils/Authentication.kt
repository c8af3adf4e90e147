package com.bralemex.compassionuk.utils

import com.bralemex.compassionuk.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Use to get a token from the server for authentication.
 */
class Authentication {
    /**
     * Kept so destroyCall can cancel the pending token request.
     */
    private var call: Call<AuthResponse>? = null
    /**
     * @return the generated Token
     */
    var token: String? = ""

    /**
     * Use to get token from server.
     *
     * @param response1 an interface for handling differnt token generation responses.
     *
     * @see response
     */
    fun getToken(response1: response) {
        // Use token only if use_token value is true
        if (!App.appContext!!.resources.getBoolean(R.bool.use_token)) {
            // With use_token false the listener gets an empty token at once and no request is
            // made; with enable_token false it gets null.
            response1.getNewToken("")
        } else if (App.appContext!!.resources.getBoolean(R.bool.enable_token)) {
            try {
                // The !! throws if client1 or the interface is null; the outer catch then replies
                // null.
                val apiInterface = ApiClient.get().client1?.create(ApiInterface::class.java)
                call = apiInterface!!.getAuth(App.appContext!!.getString(R.string.token_endpoint),
                        "client_credentials", "read+write", App.appContext!!.getString(R.string.token_client),
                        App.appContext!!.getString(R.string.token_secret))
                call!!.enqueue(object : Callback<AuthResponse> {
                    override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                        try {
                            // A missing body or token, or an exception, restart getToken with the
                            // same listener instead of replying.
                            if (response.body() != null && response.body()?.accessToken != null) {
                                token = response.body()!!.accessToken!!
                                if (token != null) response1.getNewToken(token) else getToken(response1)
                            } else getToken(response1)
                        } catch (e: Exception) {
                            getToken(response1)
                        }


                    }

                    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                        if (call.isCanceled) return
                        response1.getNewToken(null)
                    }
                })
            } catch (e: Exception) {
                response1.getNewToken(null)
            }

        } else
            response1.getNewToken(null)
    }

    /**
     * Method for canceling ongoing request.
     */
    fun destroyCall() {
        // Cancels only a call that was already enqueued; cancelling a finished call has no effect.
        if (call != null) {
            if (call!!.isExecuted)
                call!!.cancel()
        }
    }

    interface response {
        fun getNewToken(token: String?)
    }

}
