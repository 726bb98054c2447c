/*
 * Turns one CompetitionEvent into the BannerViewState at the top of an event card. It combines a
 * banner from EventBannerViewStateMapper, a timer from ScoreboardTimerViewStateConverter, a
 * market-count tag and a live TV thumbnail. Scoreboard data decides live versus pre-live, and a
 * participant image URL decides embedded.
 */
package app.eventcard

import android.content.Context
import app.markets.CompetitionEvent
import app.match.DurationType
import app.offer.match.BannerViewState
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import com.jaldavex.core.event.ui.EventUiResources
import com.jaldavex.core.event.ui.banner.EventBannerType
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import config.ResourceIds
import period.type.TimerSize
import state.LegacyVisibilityState
import state.VisibilityState
import scoreboard.viewstate.TimerViewState

@Suppress("LongParameterList")
class CardHeaderViewStateConverter(
    private val appContext: Context,
    private val bannerViewStateConverter: EventBannerViewStateMapper,
    private val timerViewStateConverter: ScoreboardTimerViewStateConverter
) {

    fun toCardHeaderViewState(
        cardEvent: CompetitionEvent,
        showMarketCount: Boolean
    ): BannerViewState {
        val scoreboard = cardEvent.scoreboard.event

        val scoreboardDataInfo = cardEvent.scoreboard.data
        val hasLive = scoreboardDataInfo != null
        val hasEmbedded = cardEvent.participants?.imageUrl != null

        // The first match wins, so an event with a participant image is Embedded even when it is
        // also live. Live needs scoreboard data, and PreLive covers the rest.
        val bannerType = when {
            hasEmbedded -> EventBannerType.Embedded
            hasLive -> EventBannerType.Live
            else -> EventBannerType.PreLive
        }

        // Joins competition and round with a bullet, for example "Cup" and "Round 3" give "Cup •
        // Round 3". A null or empty round leaves just the competition name.
        val bannerText = StringBuilder()
            .append(scoreboard.competitionName)
            .apply {
                if (!scoreboard.roundName.isNullOrEmpty()) {
                    append(" \u2022 " + scoreboard.roundName)
                }
            }
            .toString()

        // Only Full scoreboards pass their logo URL and display flag; Light, LightAlt and Compact
        // pass an empty URL and false. A null country code becomes an empty string.
        val offerBannerViewState = bannerViewStateConverter.create(
            style = bannerType,
            event = bannerText,
            sportId = scoreboard.sportEnum.id,
            competitionId = cardEvent.competitionUuid,
            competitionLogoUrl = when (scoreboard) {
                is EventScoreboard.Light,
                is EventScoreboard.LightAlt,
                is EventScoreboard.Compact -> ""
                is EventScoreboard.Full -> scoreboard.competitionLogoUrl
            },
            countryCode = scoreboard.countryCode ?: "",
            useCompetitionLogo = when (scoreboard) {
                is EventScoreboard.Light,
                is EventScoreboard.LightAlt,
                is EventScoreboard.Compact -> false
                is EventScoreboard.Full -> scoreboard.displayCompetitionLogo
            }
        )

        // Counts the markets beyond one, so a marketCount of 5 shows 4, and a count of 1 or less
        // hides the tag below.
        val numberMarketsLabel = scoreboard.marketCount - 1

        // Live TV events get the animated icon while live and the static one otherwise; without
        // live TV the thumbnail is Gone.
        val liveTVVisibilityState = when {
            scoreboard.liveTV && hasLive -> VisibilityState.Visible(ResourceIds.live_tv_animated)
            scoreboard.liveTV -> VisibilityState.Visible(ResourceIds.live_tv)
            else -> VisibilityState.Gone
        }

        // Built only when scoreboard data carries a timer, using short durations at default size;
        // otherwise NoTimer.
        val timerViewState = scoreboardDataInfo?.timer?.let {
            timerViewStateConverter.toTimerViewState(
                it,
                DurationType.Short,
                TimerSize.Default
            )
        } ?: TimerViewState.NoTimer

        // The tag appears only on pre-live, non-embedded cards with at least one extra market, and
        // only when the caller asks for the count.
        val showTag = !hasLive &&
            !hasEmbedded &&
            numberMarketsLabel > 0 &&
            showMarketCount

        val marketCountText =
            appContext.resources.getQuantityString(
                EventUiResources.titleResId,
                numberMarketsLabel,
                numberMarketsLabel
            )

        return BannerViewState(
            eventBanner = offerBannerViewState,
            timer = timerViewState,
            tags = LegacyVisibilityState(
                visible = showTag,
                data = TagViewState(
                    text = marketCountText,
                    specs = TagSpecs(TagStyle.NEUTRAL)
                )
            ),
            thumbnail = liveTVVisibilityState
        )
    }
}
