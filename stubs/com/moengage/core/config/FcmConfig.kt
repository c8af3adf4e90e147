// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core.config

/** Whether the SDK registers for FCM push itself. */
class FcmConfig(val isRegistrationEnabled: Boolean)
