package match

import android.app.Activity
import com.jaldavex.sdk.domain.match.MatchPreloadedData

/**
 * Opens the screens reachable from match lists.
 */
interface Navigator {
    fun openMatch(activity: Activity?, matchId: Long, eventId: Long?, sportName: String?, competitionName: String?, preloadedData: MatchPreloadedData?)
}
