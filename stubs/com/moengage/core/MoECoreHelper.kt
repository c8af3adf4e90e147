// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

object MoECoreHelper {

    /** Forgets the attributes of the logged-in user. */
    fun logoutUser(context: Context) {
        synchronized(MoEAnalyticsHelper.userAttributes) { MoEAnalyticsHelper.userAttributes.clear() }
    }
}
