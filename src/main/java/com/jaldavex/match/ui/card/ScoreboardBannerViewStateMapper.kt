/*
 * Turns a Scoreboard plus two caller flags into a ScoreboardBannerViewState. It builds the
 * competition line from the competition, round and leg, and decides whether a competition logo or
 * a country flag is shown. It picks the logo URL source behind a feature flip and converts the
 * scoreboard timer if one exists.
 */
package com.jaldavex.match.ui.card

import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.viewstate.TextColorViewState
import config.AnalyticsScreen
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.match.DurationType
import app.factory.DamImageUrls
import app.factory.SportEnumConverter
import app.parse.LegType
import period.type.TextResourceIds
import period.type.TimerSize
import app.providers2.StringResolver
import scoreboard.viewstate.TimerViewState

class ScoreboardBannerViewStateMapper(
    private val iconPathBuilderInjected: DamImageUrls,
    private val resourceProvider: StringResolver,
    private val timerViewStateConverter: ScoreboardTimerViewStateConverter,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
) {

    fun toViewState(
        isLive: Boolean,
        isLiveTvVisible: Boolean,
        scoreboard: Scoreboard,
    ): ScoreboardBannerViewState = scoreboard.buildViewState(isLive, isLiveTvVisible)

    private fun Scoreboard.buildViewState(
        isLive: Boolean,
        isLiveTvVisible: Boolean,
    ): ScoreboardBannerViewState {
        val event = this.event
        // Only the Full variant carries logo data; any other event leaves fullEvent null, which
        // hides the logo and shows the flag.
        val fullEvent: EventScoreboard.Full? = event as? EventScoreboard.Full
        val competitionName = event.competitionName
        val roundName = event.roundName
        val hasRound = !roundName.isNullOrEmpty()
        // Round and leg text are added only when roundName is non-empty: competition Cup, round
        // Final and FIRST_LEG give "Cup • Final • " followed by the first-leg string, while an
        // empty round gives just "Cup" for any leg.
        val text = when (event.matchType) {
            LegType.FIRST_LEG -> if (hasRound) {
                "$competitionName • $roundName • ${resourceProvider.getString(TextResourceIds.firstLeg)}"
            } else {
                competitionName
            }
            LegType.SECOND_LEG -> if (hasRound) {
                "$competitionName • $roundName • ${resourceProvider.getString(TextResourceIds.secondLeg)}"
            } else {
                competitionName
            }
            LegType.NONE, null -> if (hasRound) {
                "$competitionName • $roundName"
            } else {
                competitionName
            }
        }
        val competitionIconVisible = fullEvent?.displayCompetitionLogo.isTrue()
        // With the feature flip enabled, the URL comes straight from the event; otherwise it is
        // built from competitionId and logoRatio. A hidden logo always yields null.
        val competitionIconUrl =
            if (competitionIconVisible && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
                fullEvent?.competitionLogoUrl
            } else if (competitionIconVisible && fullEvent != null) {
                iconPathBuilderInjected.competitionImageUrl(fullEvent.competitionId, fullEvent.logoRatio)
            } else {
                null
            }

        // A null data or timer maps to TimerViewState.NoTimer. The live TV label shows only when
        // TV is available and the event is not live, and the flag is shown exactly when the logo
        // is not.
        return ScoreboardBannerViewState(
            sportIconRes = sportEnumConverter.toIconRes(event.sportEnum),
            competitionIconVisible = competitionIconVisible,
            competitionIconUrl = competitionIconUrl,
            competitionText = TextColorViewState(
                visible = true,
                color = if (isLive) AnalyticsScreen.liveCompetitionText else AnalyticsScreen.defaultText,
                text = text,
            ),
            timerViewState = this.data
                ?.timer
                ?.let { timer ->
                    timerViewStateConverter.toTimerViewState(
                        timer,
                        DurationType.Long,
                        TimerSize.Default
                    )
                }
                ?: TimerViewState.NoTimer,
            isLiveTvVisible = isLiveTvVisible,
            isLiveTvTextVisible = !isLive && isLiveTvVisible,
            isFlagVisible = !competitionIconVisible,
            isLive = isLive,
            countryCode = event.countryCode
        )
    }

}
