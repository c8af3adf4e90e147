/*
 * Declares a callback through which a screen hands a location-settings resolution intent to
 * another object to launch, with MyCommunityFragment as the implementer here.
 */
package com.bralemex.compassionuk.mycommunity

import android.content.Intent

interface LocationSettingsHandler {
    fun requestLocationSettingsResolution(intent: Intent)
}
