// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
// Only the members the app calls; the push/analytics service itself is not rebuilt.
package com.moengage.core

/** The MoEngage data centre an account lives in. */
enum class DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4
}
