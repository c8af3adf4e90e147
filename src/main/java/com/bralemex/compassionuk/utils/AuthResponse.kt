/*
 * Gson fills the fields by their JSON names. accessToken accepts either the snake_case or the
 * camelCase key, and any field missing from the reply stays null.
 */
package com.bralemex.compassionuk.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * OAuth2 client-credentials reply of the token endpoint.
 */
class AuthResponse {
    @SerializedName(value = "access_token", alternate = ["accessToken"])
    @Expose
    var accessToken: String? = null

    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null

    @SerializedName("expires_in")
    @Expose
    var expiresIn: Long? = null
}
