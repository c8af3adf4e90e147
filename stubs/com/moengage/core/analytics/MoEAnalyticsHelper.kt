// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
// User attributes are kept in memory until MoECoreHelper.logoutUser; nothing is sent anywhere.
package com.moengage.core.analytics

import android.content.Context

object MoEAnalyticsHelper {

    /** Attributes of the current user, by MoEngage attribute name. */
    val userAttributes: MutableMap<String, Any> = LinkedHashMap()

    fun setUniqueId(context: Context, uniqueId: String) {
        synchronized(userAttributes) { userAttributes["USER_ATTRIBUTE_UNIQUE_ID"] = uniqueId }
    }

    fun setFirstName(context: Context, firstName: String) {
        synchronized(userAttributes) { userAttributes["USER_ATTRIBUTE_USER_FIRST_NAME"] = firstName }
    }
}
