/*
 * Routes splash and update outcomes to their screens with one stateless object that implements two
 * navigator interfaces. Each splashnavigation method builds an intent from a screen's createIntent
 * factory and starts it on the given activity. Most navigation.Navigator methods delegate to
 * those, so changing a target in the first group also changes what the matching second-group call
 * opens. Only close finishes anything, so after every other call the calling activity stays on the
 * back stack.
 */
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
import android.content.Intent
import android.net.Uri
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity
import com.jaldavex.feature.splash.ui.SplashActivity

class UpdateNavigatorAdapter : Navigator, navigation.Navigator {

    /**
     * updateType and updateUrl pass through unchanged; openInAppUpdate and startInAppUpdate below
     * both end up here.
     */
    override fun openEasyUpdate(activity: Activity, updateType: UpdateType, updateUrl: String) {
        activity.startActivity(EasyUpdateActivity.createIntent(activity, updateType, updateUrl))
    }

    override fun openIncompatibleBuild(activity: Activity) {
        activity.startActivity(IncompatibleBuildActivity.createIntent(activity))
    }

    override fun openLocalizationRestricted(activity: Activity) {
        // Localization restriction, no network and server connection failure all reuse
        // SplashErrorActivity, and only the NetworkError value tells that screen which case it is
        // showing.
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

    // The splash, splash error and admin screens' navigator (navigation.Navigator): the same outcomes.

    override fun openApp(activity: Activity) {
        // Uses a plain explicit intent with no flags, so the current task stays beneath
        // MainActivity unless the caller finishes it.
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    /**
     * A too-old OS gets the same not-supported-version screen that openNotSupportedVersion starts.
     */
    override fun openOsTooOld(activity: Activity) = openNotSupportedVersion(activity)

    override fun openNoNetwork(activity: Activity) = openNoNetworkError(activity)

    override fun openServerUnavailable(activity: Activity) = openServerConnectionError(activity)

    override fun openAppIncompatible(activity: Activity) = openIncompatibleBuild(activity)

    /**
     * openInAppUpdate and startInAppUpdate are two entry points to the same EasyUpdateActivity
     * launch with the same arguments.
     */
    override fun openInAppUpdate(activity: Activity, updateType: UpdateType, updateUrl: String) =
        openEasyUpdate(activity, updateType, updateUrl)

    override fun openOutAppMandatoryUpdate(activity: Activity, updateUrl: String) = openMandatoryUpdate(activity, updateUrl)

    override fun openOutAppOptionalUpdate(activity: Activity, updateUrl: String) = openOptionalUpdate(activity, updateUrl)

    override fun startInAppUpdate(activity: Activity, updateType: UpdateType, updateUrl: String) =
        openEasyUpdate(activity, updateType, updateUrl)

    // GUESS: retrying from the splash error screen runs the splash checks again.
    override fun retry(activity: Activity) {
        // Starts a new SplashActivity without finishing the calling screen, so that screen stays
        // below it.
        activity.startActivity(SplashActivity.createIntent(activity))
    }

    // GUESS: closing from the splash error screen (update refused) leaves the app.
    override fun close(activity: Activity) {
        // finishAffinity finishes this activity and every activity beneath it in the task that
        // shares its affinity.
        activity.finishAffinity()
    }

    override fun openStore(activity: Activity, updateUrl: String) = openLink(activity, updateUrl)

    override fun openLink(activity: Activity, url: String) {
        // openStore also comes through here. Uri.parse does no validation, and startActivity
        // throws ActivityNotFoundException when no installed app handles the ACTION_VIEW intent
        // for that URI.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigateToFirstBetTutorial(activity: Activity) {
        // Starts the first-bet tutorial directly; no splashnavigation method leads to it.
        activity.startActivity(TutorialFirstBetActivity.createIntent(activity))
    }
}
