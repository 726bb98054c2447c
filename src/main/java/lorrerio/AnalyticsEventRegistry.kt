/*
 * Pairs each supported event name string with the AnalyticsEventFactory builder that converts it,
 * and exposes that table as the events list required by RoxAnalytics.
 */
package lorrerio

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class AnalyticsEventRegistry : RoxAnalytics {

    /**
     * The list is built once per registry instance. Both in-app displayed names route to the same
     * builder with a true or false flag. The ticketing entry is the only snake_case name, and its
     * builder keeps the incoming event's own name.
     */
    private val eventMappers =
        listOf(
            EventTransformer("tooltipChallengeDisplayed") { AnalyticsEventFactory.buildTooltipChallengeDisplayed(it) },
            EventTransformer("tooltipChallengeClicked") { AnalyticsEventFactory.buildTooltipChallengeClicked(it) },
            EventTransformer("inappMessageCta") { AnalyticsEventFactory.buildInAppMessageCta(it) },
            EventTransformer("inappMessageDisplayed") { AnalyticsEventFactory.buildInAppMessageDisplayed(it, true) },
            EventTransformer("inappMessageNotDisplayed") { AnalyticsEventFactory.buildInAppMessageDisplayed(it, false) },
            EventTransformer("missionsCta") { AnalyticsEventFactory.buildMissionsCta(it) },
            EventTransformer("missionClaim") { AnalyticsEventFactory.buildMissionClaim(it) },
            EventTransformer("tutorialPopinCta") { AnalyticsEventFactory.buildTutorialPopinCta(it) },
            EventTransformer("tutorialScreen") { AnalyticsEventFactory.buildTutorialScreen(it) },
            EventTransformer("tutorialCompletedCta") { AnalyticsEventFactory.buildTutorialCompletedCta(it) },
            EventTransformer("leaderboardRulesTabCta") { AnalyticsEventFactory.buildLeaderboardRulesTabCta(it) },
            EventTransformer("ticketing_cta") { AnalyticsEventFactory.buildTicketingCta(it) },
        )

    /**
     * Returns the same list on every access instead of rebuilding it.
     */
    override val events: List<EventTransformer> get() = eventMappers
}
