/*
 * Every open and navigate method accepts a nullable Activity or Context, so a caller may pass one
 * that is gone, while every show method needs a non-null FragmentActivity.
 */
package match

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jaldavex.sdk.domain.match.MatchPreloadedData

/**
 * Opens the screens reachable from a match page.
 */
interface MatchNavigator {
    fun openLogin(context: Context?)

    fun openPopularBets(activity: Activity?)

    /**
     * Only eventId is required; the competition, names and preloaded data may be null.
     */
    fun openMatchDetails(activity: Activity?, eventId: Long, competitionId: Long?, sportName: String?, matchName: String?, preloadedData: MatchPreloadedData?)

    fun navigateByBehavior(activity: Activity?)

    fun openAllBets(activity: Activity?)

    fun showMultiplusInfo(activity: FragmentActivity)

    /**
     * The caller supplies both title and content.
     */
    fun showMarketTypeInfo(activity: FragmentActivity, title: String, content: String)

    fun openBetBuilder(context: Context?, eventIdBetBuilder: Long)

    fun showCashoutInfo(activity: FragmentActivity)

    fun openCompetition(activity: Activity?, competitionId: Long, sportName: String?, competitionName: String?)

    fun showSportInfo(activity: FragmentActivity)

    fun showSuspendedOddsInfo(activity: FragmentActivity)
}
