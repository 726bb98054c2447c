package splashnavigation

import android.app.Activity
import update.UpdateType

/**
 * Screens that the outcome of the splash checks leads to: updates, blocking errors and
 * unsupported builds.
 */
interface Navigator {
    fun openEasyUpdate(activity: Activity, updateType: UpdateType, updateUrl: String)

    fun openIncompatibleBuild(activity: Activity)

    fun openLocalizationRestricted(activity: Activity)

    fun openNoNetworkError(activity: Activity)

    fun openMandatoryUpdate(activity: Activity, updateUrl: String)

    fun openNotAvailableUpdate(activity: Activity)

    fun openServerConnectionError(activity: Activity)

    fun openOptionalUpdate(activity: Activity, updateUrl: String)

    fun openNotSupportedVersion(activity: Activity)
}
