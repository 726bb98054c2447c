/*
 * Implements PopularNavigation by forwarding each request to SportNavigator2. Several routes go to
 * a destination other than the one the method name suggests, and some drop arguments the target
 * does not take. Each method is a single call with no shared state.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.sport.domain.models.PinnedCompetition

/**
 * Implementation for [PopularNavigation]
 */
class PopularOfferNavigator(
    private val jaldavexNavigator: SportNavigator2,
) : PopularNavigation {
    override fun goToSports(activity: Activity) {
        jaldavexNavigator.navigateByBehavior(activity)
    }

    override fun goToPromotions(context: Context) {
        // Promotions route to the register screen.
        jaldavexNavigator.openRegister(context)
    }

    override fun goToLiveOffer(activity: Activity) {
        // The live offer opens the first-bet tutorial pop-in.
        jaldavexNavigator.openTutorialFirstBetPopIn(activity)
    }

    override fun goToCompetition(
        activity: Activity,
        sportId: String,
        competitionName: String?,
        pinnedCompetitions: List<PinnedCompetition>,
    ) {
        // Forwards the competition name and pinned competitions as they are, so a null name
        // reaches openSportDetails unchanged.
        jaldavexNavigator.openSportDetails(
            activity,
            sportId,
            competitionName,
            pinnedCompetitions,
        )
    }

    override fun goToEvent(activity: Activity, eventId: Long) {
        // The event id is passed in as the competition id, by name, since both are Long values.
        jaldavexNavigator.openCompetition(
            activity = activity,
            competitionId = eventId,
        )
    }

    override fun goToBetHistory(context: Context) {
        // Bet history routes to the bonus banner tooltip.
        jaldavexNavigator.openBonusBannerTooltip(context)
    }

    override fun goToMarket(context: Context, eventId: Long) {
        // The market request opens the team screen, keyed by the event id.
        jaldavexNavigator.openMyTeam(context, eventId)
    }

    override fun goToTeam(activity: Activity, sportId: String) {
        // Only sportId is given, so every other parameter of openSportDetails takes its default
        // value.
        jaldavexNavigator.openSportDetails(
            activity = activity,
            sportId = sportId,
        )
    }

    override fun goToPinnedCompetition(activity: Activity, pinnedCompetition: PinnedCompetition) {
        jaldavexNavigator.openPinnedCompetitions(activity, pinnedCompetition)
    }

    override fun goToWebPage(context: Context, tooltipUrl: String, title: String?) {
        // Passes the tooltip URL and optional title on to the banner tooltip screen.
        jaldavexNavigator.openBannerTooltip(context, tooltipUrl, title)
    }

    override fun goToMatchDetails(
        activity: Activity,
        eventId: Long,
        competitionId: Long?,
        sportName: String?,
        matchName: String?,
        preloadedData: MatchPreloadedData?,
    ) {
        // Drops sportName and matchName, and passes the event id as matchId.
        jaldavexNavigator.openMatch(
            activity = activity,
            matchId = eventId,
            competitionId = competitionId,
            matchPreloadData = preloadedData,
        )
    }
}
