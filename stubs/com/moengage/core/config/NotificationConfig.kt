// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core.config

/** Icons the SDK puts on the notifications it builds. */
class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
