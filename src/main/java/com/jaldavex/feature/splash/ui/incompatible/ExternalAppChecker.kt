/*
 * Checks whether the package named by BackgroundDrawables.CHECK_APP_PACKAGE_NAME is installed by
 * asking PackageHelper for its package info with the application context.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import drawables.BackgroundDrawables
import packages.PackageHelper

class ExternalAppChecker(
    private val appContext: Context
) {

    // True when the lookup completes without throwing
    fun isInstalled(): Boolean {
        return try {
            PackageHelper.getPackageInfo(
                appContext,
                BackgroundDrawables.CHECK_APP_PACKAGE_NAME
            )
            true
        } catch (e: Exception) {
            false
        }
    }
}
