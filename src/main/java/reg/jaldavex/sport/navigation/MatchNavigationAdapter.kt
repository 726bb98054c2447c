/*
 * Implements the match Navigator by forwarding openMatch to SportNavigator2, with eventId passed
 * as competitionId. sportName and competitionName are accepted but not passed on, so they have no
 * effect on the screen that opens.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import match.Navigator

class MatchNavigationAdapter(
    private val navigator: SportNavigator2,
) : Navigator {

    override fun openMatch(
        activity: Activity?,
        matchId: Long,
        eventId: Long?,
        sportName: String?,
        competitionName: String?,
        preloadedData: MatchPreloadedData?,
    ) {
        navigator.openMatch(
            activity = activity,
            matchId = matchId,
            competitionId = eventId,
            matchPreloadData = preloadedData,
        )
    }
}
