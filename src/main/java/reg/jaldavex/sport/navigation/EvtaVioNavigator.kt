package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.evtavio.EvtaVioNavigator
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import share.ShareType

/**
 * Adapts EvtaVioNavigator onto SportNavigator2. Nullable arguments pass through unchecked.
 */
class EvtaVioNavigatorImpl(
    private val jaldavexNavigator: SportNavigator2,
) : EvtaVioNavigator {
    override fun openBetHistory(context: Context?) {
        jaldavexNavigator.openLogin(context)
    }

    override fun openEvtaVioTab(activity: Activity?) {
        // Reuses openPopularBets with navigateToEvtaVio fixed to true and null as the third
        // argument.
        jaldavexNavigator.openPopularBets(activity, navigateToEvtaVio = true, null)
    }

    override fun openMatchDetails(
        activity: Activity?,
        eventId: Long,
        competitionId: Long?,
        sportName: String?,
        matchName: String?,
        preloadedData: MatchPreloadedData?,
    ) {
        // Named arguments keep the two Long ids and the two String? names from being swapped
        // silently.
        jaldavexNavigator.openMatchDetails(
            activity = activity,
            eventId = eventId,
            competitionId = competitionId,
            sportName = sportName,
            matchName = matchName,
            preloadedData = preloadedData,
        )
    }

    override fun openBetShare(context: Context, betIds: List<String>, shareType: ShareType) {
        // This is the same forwarding as ShareBetsNavigator.setup.
        jaldavexNavigator.shareBets(context, betIds, shareType)
    }
}
