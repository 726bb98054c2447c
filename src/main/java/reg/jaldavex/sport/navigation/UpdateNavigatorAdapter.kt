package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.easyupdate.ui.EasyUpdateActivity
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.NotAvailableUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity
import app.errors.NetworkError
import update.UpdateType
import splashnavigation.Navigator

/**
 * Each outcome of the splash check starts its own activity on top of the given one. None of these
 * methods finishes the caller, so the previous screen stays on the back stack.
 */
class UpdateNavigatorAdapter : Navigator {

    /**
     * Unlike the mandatory and optional screens, easy update also receives the UpdateType along
     * with the url.
     */
    override fun openEasyUpdate(activity: Activity, updateType: UpdateType, updateUrl: String) {
        activity.startActivity(EasyUpdateActivity.createIntent(activity, updateType, updateUrl))
    }

    override fun openIncompatibleBuild(activity: Activity) {
        activity.startActivity(IncompatibleBuildActivity.createIntent(activity))
    }

    /**
     * Localization, no-network and server-connection errors share SplashErrorActivity and differ
     * only by the NetworkError value passed.
     */
    override fun openLocalizationRestricted(activity: Activity) {
        activity.startActivity(
            SplashErrorActivity.createIntent(
                activity,
                NetworkError.LOCALIZATION_RESTRICTED,
            ),
        )
    }

    override fun openNoNetworkError(activity: Activity) {
        activity.startActivity(
            SplashErrorActivity.createIntent(
                activity,
                NetworkError.NO_NETWORK,
            ),
        )
    }

    /**
     * Mandatory and optional updates carry the update url; the not-available screen takes none.
     */
    override fun openMandatoryUpdate(activity: Activity, updateUrl: String) {
        activity.startActivity(MandatoryUpdateActivity.createIntent(activity, updateUrl))
    }

    override fun openNotAvailableUpdate(activity: Activity) {
        activity.startActivity(NotAvailableUpdateActivity.createIntent(activity))
    }

    override fun openServerConnectionError(activity: Activity) {
        activity.startActivity(
            SplashErrorActivity.createIntent(
                activity,
                NetworkError.SERVER_NO_CONNECTION,
            ),
        )
    }

    override fun openOptionalUpdate(activity: Activity, updateUrl: String) {
        activity.startActivity(OptionalUpdateActivity.createIntent(activity, updateUrl))
    }

    override fun openNotSupportedVersion(activity: Activity) {
        activity.startActivity(NotSupportedVersionActivity.createIntent(activity))
    }
}
