/*
 * Builds the MatchViewState for one event card. It first gets the header from
 * CardHeaderViewStateConverter, the scoreboard from ScoreboardViewStateMapper and the markets from
 * MainMarketsViewStateMapper, then picks one concrete state. Events without scoreboard data get a
 * state without actions; events with data get an actionable state that carries a score badge.
 * Within each family the participant image URL and the match-of-the-day and live TV flags choose
 * the variant. PatternImageProvider supplies border URLs wherever a thumbnail is shown.
 */
package app.eventcard

import app.markets.CompetitionEvent
import app.offer.match.MatchViewState
import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardViewStateMapper
import com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper
import period.type.ScoreboardStyle2
import period.type.ScoreboardStyle
import scoreboard.viewstate.BadgeState

@Suppress("LongParameterList", "LongMethod")
class EventCardViewStateConverter(
    private val bannerViewStateConverter: CardHeaderViewStateConverter,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardActionViewStateConverter: ScoreboardActionMapper,
    private val mainMarketsViewStateConverter: MainMarketsViewStateMapper,
    private val borderUrlViewStateConverter: PatternImageProvider,
    private val matchOfTheDayUrlProvider: MatchOfTheDayLogoUrl
) {

    /**
     * showMarketCount is passed only to the header, and isStriped only affects how a match of the
     * day is treated.
     */
    fun toEventCardViewState(
        cardEvent: CompetitionEvent,
        fastMarketsEvent: CompetitionEvent?,
        toggledSelectionIds: List<String>,
        showPreMatchMarket: Boolean,
        showPromoStream: Boolean,
        showSurebetFilteredBadge: Boolean,
        showMarketCount: Boolean = true,
        isStriped: Boolean = false
    ): MatchViewState {
        val eventId = cardEvent.eventId

        val participants = cardEvent.participants
        val participantImageUrl = participants.imageUrl
        val participantFallbackImageUrl = participants.borderUrl

        val scoreboardData = cardEvent.scoreboard.data
        val hasLive = scoreboardData != null
        // A match of the day counts as embedded only on striped cards. That flag picks the
        // Embedded scoreboard style and, for pre-live events, the match-of-the-day state.
        val isOfTheDayEmbedded = isStriped && cardEvent.isMatchOfTheDay
        val offerBanner = bannerViewStateConverter.toCardHeaderViewState(cardEvent, showMarketCount)
        val scoreboardViewState = scoreboardViewStateConverter.toViewState(
            scoreboard = cardEvent.scoreboard,
            style = if (isOfTheDayEmbedded) ScoreboardStyle2.Embedded else ScoreboardStyle2.Light,
            isContestantOnly = showPreMatchMarket
        )
        // Passes the fast markets layout when fastMarketsEvent is given, otherwise null, together
        // with the ids of the toggled selections.
        val mainMarketsViewState = mainMarketsViewStateConverter.toViewState(
            eventId,
            cardEvent.layout,
            fastMarketsEvent?.layout,
            toggledSelectionIds
        )

        // Live versus pre-live uses the same test as the header: whether scoreboard data exists.
        return if (!hasLive) {
            // Branches are tried in order, so a striped match of the day with an image wins over
            // the plain thumbnail. Without an image, the card falls back to the basic state.
            when {
                isOfTheDayEmbedded && participantImageUrl != null ->
                    MatchViewState.MatchViewStateWithoutActions.MatchOfTheDayViewStateWithoutActions(
                        eventId = eventId,
                        bannerViewState = offerBanner,
                        scoreboardViewState = scoreboardViewState,
                        mainMarketsViewState = mainMarketsViewState,
                        imageUrl = participantImageUrl,
                        foregroundImageUrl = matchOfTheDayUrlProvider.getLogoUrl()
                    )

                participantImageUrl != null ->
                    MatchViewState.MatchViewStateWithoutActions.ThumbnailViewStateWithoutActions(
                        eventId = eventId,
                        bannerViewState = offerBanner,
                        scoreboardViewState = scoreboardViewState,
                        mainMarketsViewState = mainMarketsViewState,
                        imageUrl = participantImageUrl,
                        borderUrl = borderUrlViewStateConverter.getPatternImageUrl(
                            patternId = cardEvent.competitionUuid,
                            fallbackPatternImageUrl = participantFallbackImageUrl
                        )
                    )

                else -> MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
                    eventId = eventId,
                    bannerViewState = offerBanner,
                    scoreboardViewState = scoreboardViewState,
                    mainMarketsViewState = mainMarketsViewState
                )
            }
        } else {
            // The scoreboard action, if any, is mapped to a badge in the Light style. A missing
            // type or action gives BadgeNone.
            val scoreBadgeStyle = scoreboardData
                ?.type
                ?.action
                ?.let { scoreboardActionViewStateConverter.mapAction(it, ScoreboardStyle.Light) }
                ?: BadgeState.BadgeNone

            // shouldShowOdds is true only when no badge was produced.
            val showCashOutButton = scoreBadgeStyle == BadgeState.BadgeNone
            val hasLiveTVIntegration = cardEvent.scoreboard.event.liveTV

            // Unlike the pre-live branch, a live match of the day ignores isStriped, yet its
            // scoreboard keeps the Light style unless the card is striped. The order is match of
            // the day first, then live TV with an image, then any image, then basic.
            when {
                cardEvent.isMatchOfTheDay && participantImageUrl != null ->
                    MatchViewState.ActionableMatchViewState.MatchOfTheDayActionableViewState(
                        eventId = eventId,
                        bannerViewState = offerBanner,
                        scoreboardViewState = scoreboardViewState,
                        actionViewState = scoreBadgeStyle,
                        mainMarketsViewState = mainMarketsViewState,
                        shouldShowOdds = showCashOutButton,
                        imageUrl = participantImageUrl,
                        hasStreaming = hasLiveTVIntegration,
                        foregroundImageUrl = matchOfTheDayUrlProvider.getLogoUrl()
                    )

                // Needs both live TV and an image. The bind and play flags come straight from the
                // showPromoStream and showSurebetFilteredBadge arguments.
                hasLiveTVIntegration && participantImageUrl != null ->
                    MatchViewState.ActionableMatchViewState.StreamViewState(
                        eventId = eventId,
                        bannerViewState = offerBanner,
                        scoreboardViewState = scoreboardViewState,
                        actionViewState = scoreBadgeStyle,
                        mainMarketsViewState = mainMarketsViewState,
                        shouldShowOdds = showCashOutButton,
                        imageUrl = participantImageUrl,
                        bindStream = showPromoStream,
                        playStream = showSurebetFilteredBadge,
                        borderUrl = borderUrlViewStateConverter.getPatternImageUrl(
                            patternId = cardEvent.competitionUuid,
                            fallbackPatternImageUrl = participantFallbackImageUrl
                        )
                    )

                // Live cards with an image but no live TV get a thumbnail whose border pattern is
                // keyed by competition id, with the participant border URL as fallback.
                participantImageUrl != null ->
                    MatchViewState.ActionableMatchViewState.ThumbnailActionableViewState(
                        eventId = eventId,
                        bannerViewState = offerBanner,
                        scoreboardViewState = scoreboardViewState,
                        actionViewState = scoreBadgeStyle,
                        mainMarketsViewState = mainMarketsViewState,
                        shouldShowOdds = showCashOutButton,
                        imageUrl = participantImageUrl,
                        borderUrl = borderUrlViewStateConverter.getPatternImageUrl(
                            patternId = cardEvent.competitionUuid,
                            fallbackPatternImageUrl = participantFallbackImageUrl
                        )
                    )

                else -> MatchViewState.ActionableMatchViewState.BasicActionableMatchViewState(
                    eventId = eventId,
                    bannerViewState = offerBanner,
                    scoreboardViewState = scoreboardViewState,
                    actionViewState = scoreBadgeStyle,
                    mainMarketsViewState = mainMarketsViewState,
                    shouldShowOdds = showCashOutButton
                )
            }
        }
    }
}
