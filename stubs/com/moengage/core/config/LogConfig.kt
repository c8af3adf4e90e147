// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
package com.moengage.core.config

/** SDK log level (android.util.Log priorities) and whether release builds log too. */
class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
