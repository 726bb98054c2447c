package com.jaldavex.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Settings applied to the AppsFlyer instance before init/start: an install that did not come from
 * the Play Store is reported with its installer as the out-of-store source.
 */
object AppsFlyerSetup {

    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    fun setup(appsFlyerLib: AppsFlyerLib, context: Context, installerPackageName: String?) {
        if (installerPackageName != null && installerPackageName != PLAY_STORE_PACKAGE) {
            appsFlyerLib.setOutOfStore(installerPackageName)
        }
    }
}
