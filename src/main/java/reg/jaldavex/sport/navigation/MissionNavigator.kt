/*
 * Implements MissionNavigator, mostly by forwarding to SportNavigator2. Three paths skip it: the
 * Zenvaza and public web page screens are started straight from their activities' intent
 * factories. Mission deeplinks go to DeeplinkNavigator with a small parameter map built from the
 * mission. Each call opens one screen or does nothing, and the class keeps no state between calls.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import bonus.BonusType
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.mission.model.Mission
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator

/**
 * Implementation for [MissionNavigator]
 */
class MissionNavigatorImpl(
    private val navigator: SportNavigator2,
    private val deeplinkNavigator: DeeplinkNavigator
) : MissionNavigator {

    override fun openZenvaza(activity: Activity, zenvazaInputs: ZenvazaInputs) {
        // Starts ZenvazaActivity's intent directly instead of going through SportNavigator2.
        activity.startActivity(ZenvazaActivity.newIntent(activity, zenvazaInputs))
    }

    override fun openDocumentsHomeWithNotice(activity: Activity) {
        navigator.openDocumentsHomeWithNotice(activity)
    }

    override fun openLeaderboard(activity: Activity, leaderboardId: String) {
        navigator.openLeaderboard(activity, leaderboardId)
    }

    override fun openMasterMission(activity: Activity, missionId: String) {
        navigator.openMasterMission(activity, missionId)
    }

    override fun openLogin(context: Context) {
        navigator.openLogin(context)
    }

    override fun openPublicWebPage(activity: Activity, url: String) {
        // Activity overload of the public web page route. The Context overload at the end of the
        // file builds the same intent.
        activity.startActivity(PublicWebPageActivity.createIntentForUrl(activity, url))
    }

    override fun openMissionDeeplink(activity: Activity, mission: Mission) {
        // The safe-call chain yields null if display, card or deeplink is missing. In that case
        // the method returns without navigating and without reporting anything.
        val deepLink = mission.display?.card?.deeplink
        if (deepLink != null) {
            // A fresh mutable map is built for each call, so parameters never leak between
            // missions.
            deeplinkNavigator.handleDeeplink(activity, Deeplink(
                deepLink,
                mutableMapOf<String, String>().apply {
                    // The "source" parameter is always set. Display is known to be non-null here,
                    // since the deeplink came from it, so the only deciding value is its type. For
                    // example, type SAFEBET gives "safebet", and any other type gives "challenge".
                    put(
                        "source",
                        if (mission.display?.type == BonusType.SAFEBET) "safebet"
                        else "challenge",
                    )
                    // missionId is added only when the mission has a concrete identifier.
                    // Otherwise the map holds just "source".
                    mission.concreteMissionIdentifier?.let {
                        put("missionId", it)
                    }
                }
            ))
        }

    }

    /**
     * Same as the Activity overload, for callers that only hold a Context.
     */
    override fun openPublicWebPage(context: Context, url: String) {
        context.startActivity(PublicWebPageActivity.createIntentForUrl(context, url))
    }
}
