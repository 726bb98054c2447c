/*
 * Models the display state of one match item as a closed hierarchy, split by whether the item
 * carries an action badge and an odds-visibility flag. Every variant exposes the event id and main
 * market selections through the root interface. Each concrete variant also holds its own banner
 * and scoreboard state, and some add image URLs, border or foreground images, or stream flags.
 * Because both levels are sealed, a `when` over them can be exhaustive, so adding a variant makes
 * every such exhaustive `when` fail to compile until it handles the new case.
 */
package app.offer.match

import com.jaldavex.core.offer.ui.markets.main.MainMarketSelectionsViewState
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState

sealed interface MatchViewState {

    /**
     * Declared on the root so code holding any variant can read it without a type check.
     */
    val eventId: Long

    val mainMarketsViewState: MainMarketSelectionsViewState

    /**
     * Variants with no badge and no odds flag; they mirror the basic, thumbnail and
     * match-of-the-day actionable variants, with no stream counterpart.
     */
    sealed interface MatchViewStateWithoutActions : MatchViewState {
        data class BasicMatchViewStateWithoutActions(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
        ) : MatchViewStateWithoutActions

        /**
         * imageUrl is required but borderUrl is nullable, so a thumbnail always has an image URL
         * and may lack a border URL.
         */
        data class ThumbnailViewStateWithoutActions(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            val imageUrl: String,
            val borderUrl: String?,
        ) : MatchViewStateWithoutActions

        data class MatchOfTheDayViewStateWithoutActions(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            val imageUrl: String,
            val foregroundImageUrl: String,
        ) : MatchViewStateWithoutActions
    }

    /**
     * Lifts the badge and odds flag to the interface, so they can be read from any actionable
     * variant without knowing which one it is.
     */
    sealed interface ActionableMatchViewState : MatchViewState {
        val shouldShowOdds: Boolean
        val actionViewState: BadgeState

        data class BasicActionableMatchViewState(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: BadgeState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            override val shouldShowOdds: Boolean,
        ) : ActionableMatchViewState

        /**
         * bindStream and playStream are independent flags, so the type permits binding a stream
         * without playing it.
         */
        data class StreamViewState(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: BadgeState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val bindStream: Boolean,
            val playStream: Boolean,
            val borderUrl: String?,
        ) : ActionableMatchViewState

        data class ThumbnailActionableViewState(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: BadgeState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val borderUrl: String?,
        ) : ActionableMatchViewState

        /**
         * Unlike StreamViewState, streaming here is a single hasStreaming flag, with no bind or
         * play state.
         */
        data class MatchOfTheDayActionableViewState(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketSelectionsViewState,
            override val actionViewState: BadgeState,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val hasStreaming: Boolean,
            val foregroundImageUrl: String,
        ) : ActionableMatchViewState
    }
}
