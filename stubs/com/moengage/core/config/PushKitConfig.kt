// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core.config

/** Whether the SDK registers for Huawei Push Kit itself. */
class PushKitConfig(val isRegistrationEnabled: Boolean)
