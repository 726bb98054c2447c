package navigation

import android.app.Activity
import update.UpdateType

/**
 * Screens that the splash, splash error and admin activities open. Each method starts the matching
 * screen on top of the given activity; finishing the caller is left to it.
 */
interface Navigator {
    fun openApp(activity: Activity)

    fun openOsTooOld(activity: Activity)

    fun openLocalizationRestricted(activity: Activity)

    fun openNoNetwork(activity: Activity)

    fun openServerUnavailable(activity: Activity)

    fun openAppIncompatible(activity: Activity)

    fun openInAppUpdate(activity: Activity, updateType: UpdateType, updateUrl: String)

    fun openOutAppMandatoryUpdate(activity: Activity, updateUrl: String)

    fun openOutAppOptionalUpdate(activity: Activity, updateUrl: String)

    fun retry(activity: Activity)

    fun startInAppUpdate(activity: Activity, updateType: UpdateType, updateUrl: String)

    fun close(activity: Activity)

    fun openStore(activity: Activity, updateUrl: String)

    fun openLink(activity: Activity, url: String)

    fun navigateToFirstBetTutorial(activity: Activity)
}
