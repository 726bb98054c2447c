/*
 * Implements MyBetsNavigator by forwarding each request to a SportNavigator2, renaming or dropping
 * arguments on the way.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.evtavio.MyBetsNavigator
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import share.ShareType

class MyBetsNavigatorImpl(
    private val jaldavexNavigator: SportNavigator2,
) : MyBetsNavigator {
    /**
     * A bet history request opens the login screen, not a history.
     */
    override fun openBetHistory(context: Context?) {
        jaldavexNavigator.openLogin(context)
    }

    override fun openMyBetsTab(activity: Activity?) {
        jaldavexNavigator.openPopularBets(activity, true, null)
    }

    override fun openMatchDetails(
        activity: Activity?,
        eventId: Long,
        competitionId: Long?,
        sportName: String?,
        matchName: String?,
        preloadedData: MatchPreloadedData?,
    ) {
        // eventId becomes matchId; sportName and matchName are not passed on.
        jaldavexNavigator.openMatch(
            activity = activity,
            matchId = eventId,
            competitionId = competitionId,
            matchPreloadData = preloadedData,
        )
    }

    override fun openBetShare(context: Context, betIds: List<*>, shareType: ShareType) {
        // The cast checks no element, so a non-String id only fails where shareBets reads it as a
        // String.
        @Suppress("UNCHECKED_CAST")
        jaldavexNavigator.shareBets(context, betIds as List<String>, shareType)
    }

    /**
     * The bets screen asks for this with the match of a bet (its GoToMatchDetails effect): the match
     * details open.
     */
    override fun openBetDetails(activity: Activity, betId: Long) {
        // betId goes in as matchId; the other openMatch arguments keep their defaults.
        jaldavexNavigator.openMatch(activity = activity, matchId = betId)
    }
}
