/*
 * Implements MatchNavigator by forwarding each call to SportNavigator2. Arguments are renamed,
 * fixed or dropped so they fit the target's signature. The activities and contexts are nullable in
 * most of these overrides and are passed on unchecked, so the null handling is SportNavigator2's.
 * The info sheets take a FragmentActivity instead. The one extra public method starts the content
 * center directly.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jaldavex.contentcenter.ui.ContentCenterActivity
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import match.MatchNavigator

class SportNavigator(
    private val jaldavexNavigator: SportNavigator2,
) : MatchNavigator {
    override fun openLogin(context: Context?) {
        jaldavexNavigator.openLogin(context)
    }

    override fun openPopularBets(activity: Activity?) {
        jaldavexNavigator.openPopularBets(activity)
    }

    override fun openMatchDetails(
        activity: Activity?,
        eventId: Long,
        competitionId: Long?,
        sportName: String?,
        matchName: String?,
        preloadedData: MatchPreloadedData?,
    ) {
        // eventId and competitionId are both Long, so they are passed by name. The match screen
        // takes no sport or match name.
        jaldavexNavigator.openMatch(
            activity = activity,
            matchId = eventId,
            competitionId = competitionId,
            matchPreloadData = preloadedData,
        )
    }

    /**
     * Forwards the nullable activity to SportNavigator2, which picks the destination.
     */
    override fun navigateByBehavior(activity: Activity?) {
        jaldavexNavigator.navigateByBehavior(activity)
    }

    override fun openAllBets(activity: Activity?) {
        // Always passes false as openAllBets' second argument, so callers here cannot choose that
        // option.
        jaldavexNavigator.openAllBets(activity, false)
    }

    override fun showMultiplusInfo(activity: FragmentActivity) {
        jaldavexNavigator.openMultiplusInfo(activity)
    }

    /**
     * The named arguments keep title and content from being swapped, since both are Strings.
     */
    override fun showMarketTypeInfo(activity: FragmentActivity, title: String, content: String) {
        jaldavexNavigator.openMarketTypeInfo(
            fragmentActivity = activity,
            title = title,
            content = content,
        )
    }

    override fun openBetBuilder(context: Context?, eventIdBetBuilder: Long) {
        // The bet builder is opened for the given event id.
        jaldavexNavigator.openBetBuilder(context, eventIdBetBuilder)
    }

    override fun showCashoutInfo(activity: FragmentActivity) {
        jaldavexNavigator.openCashoutInfo(activity)
    }

    override fun openCompetition(
        activity: Activity?,
        competitionId: Long,
        sportName: String?,
        competitionName: String?,
    ) {
        // The competition screen takes no sport or competition name.
        jaldavexNavigator.openCompetition(
            activity = activity,
            competitionId = competitionId,
        )
    }

    override fun showSportInfo(activity: FragmentActivity) {
        // The sport info request opens the MyCombi info sheet.
        jaldavexNavigator.openMyCombiInfo(activity)
    }

    override fun showSuspendedOddsInfo(activity: FragmentActivity) {
        // Opens the suspended odds info sheet on the given FragmentActivity.
        jaldavexNavigator.openSuspendedOddsInfo(activity)
    }

    /**
     * This is not part of MatchNavigator. It builds the content center intent from the activity
     * alone and starts it there, without going through SportNavigator2.
     */
    fun openContentCenter(activity: Activity, isFromThirdPartyApp: Boolean) {
        activity.startActivity(ContentCenterActivity.createIntent(activity))
    }
}
