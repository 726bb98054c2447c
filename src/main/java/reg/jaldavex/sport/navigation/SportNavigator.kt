package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import match.MatchNavigator

/**
 * Adapts MatchNavigator onto SportNavigator2. Nullable Activity and Context arguments are
 * forwarded without checks.
 */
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
        // Named arguments matter here. eventId and competitionId are both Long, and sportName and
        // matchName are both String?, so a positional swap would still compile.
        jaldavexNavigator.openMatchDetails(
            activity = activity,
            eventId = eventId,
            competitionId = competitionId,
            sportName = sportName,
            matchName = matchName,
            preloadedData = preloadedData,
        )
    }

    override fun navigateByBehavior(activity: Activity?) {
        jaldavexNavigator.navigateByBehavior(activity)
    }

    override fun openAllBets(activity: Activity?) {
        // The second argument is always false, so MatchNavigator callers cannot choose it.
        jaldavexNavigator.openAllBets(activity, false)
    }

    override fun showMultiplusInfo(activity: FragmentActivity) {
        jaldavexNavigator.showMultiplusInfo(activity)
    }

    override fun showMarketTypeInfo(activity: FragmentActivity, title: String, content: String) {
        // The interface's title and content map to marketType and text. Named arguments keep this
        // mapping from depending on parameter order.
        jaldavexNavigator.showMarketTypeInfo(
            context = activity,
            marketType = title,
            text = content,
        )
    }

    override fun openPellaDex(context: Context?, eventIdPellaDex: Long) {
        jaldavexNavigator.openPellaDex(context, eventIdPellaDex)
    }

    override fun showCashoutInfo(activity: FragmentActivity) {
        jaldavexNavigator.showCashoutInfo(activity)
    }

    override fun openCompetition(
        activity: Activity?,
        competitionId: Long,
        sportName: String?,
        competitionName: String?,
    ) {
        // competitionName and sportName are both String?, so named arguments guard against a
        // silent swap.
        jaldavexNavigator.openCompetition(
            activity = activity,
            competitionId = competitionId,
            sportName = sportName,
            competitionName = competitionName,
        )
    }

    override fun showSportInfo(activity: FragmentActivity) {
        jaldavexNavigator.showSportInfo(activity)
    }

    override fun showSuspendedOddsInfo(activity: FragmentActivity) {
        jaldavexNavigator.showSuspendedOddsInfo(activity)
    }
}
