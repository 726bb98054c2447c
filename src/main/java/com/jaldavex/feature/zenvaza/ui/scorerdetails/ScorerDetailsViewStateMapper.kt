/*
 * Turns a started match state into the scorer details view states: event header, selection cards,
 * timer, information banner, bottom button and super reward card. No method keeps state, so
 * callers can invoke them in any order, each reading the match and delegating to the injected
 * selection card, currency and amount helpers. Visibility rests on two counts of validated
 * guesses, all guesses against conditions.maxGuesses and the threshold against
 * conditions.superRewardGuesses, combined with the isLive flag.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import android.content.Context
import app.dorvelix.BetGuessStatus
import app.dorvelix.BetType
import app.dorvelix.MatchState
import app.dorvelix.Sport
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardSpecs
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardType
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerSpecs
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerType
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySize
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySpecs
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.ui.theme.StringIds
import state.StringResource
import strings.IntRes

class ScorerDetailsViewStateMapper(
    private val appContext: Context,
    private val selectionCardConverter: SelectionCardMapper,
    private val currencyFormatter: CurrencyFormatter,
    private val zenvazaChallengeAmountConverter: AmountStateFactory,
) {

    /**
     * True only when the VALIDATED count equals maxGuesses exactly; e.g. with maxGuesses 3, three
     * validated give true and two give false, and a count above maxGuesses would also give false.
     */
    private fun MatchState.Started.allBetsValidated() =
        betGuesses.count { it.status == BetGuessStatus.VALIDATED } == conditions.maxGuesses

    /**
     * True once validated guesses reach superRewardGuesses; e.g. with a threshold of 2, two or
     * three validated give true and one gives false.
     */
    private fun MatchState.Started.minimumBetsValidated() =
        betGuesses.count { it.status == BetGuessStatus.VALIDATED } >= conditions.superRewardGuesses

    /**
     * Resolves the body string right away through the app context, unlike the other methods, which
     * return unresolved StringResource values.
     */
    fun toEventDisplay(details: MatchState.Started): EventDisplayViewState {
        return EventDisplayViewState(
            specs = EventDisplaySpecs(type = EventDisplaySize.LARGE),
            iconHome = details.iconHomeUrl,
            text = appContext.getString(StringIds.bodyStringRes),
            iconAway = details.iconAwayUrl,
        )
    }

    /**
     * One card per bet guess, in list order, each also given the sport, maxGuesses and the
     * per-guess reward amount; an empty guess list gives an empty list.
     */
    fun toSelectionCards(details: MatchState.Started): List<SelectionCardViewState> {
        return details.betGuesses.map {
            selectionCardConverter.createSelectionCard(
                betGuess = it,
                sport = details.sport,
                maxCase = details.conditions.maxGuesses,
                amount = details.guessReward.amount,
            )
        }
    }

    /**
     * matchDate is read as a count of milliseconds; live matches get a static LIVE timer, others a
     * non-static PREMATCH timer.
     */
    fun toTimerState(details: MatchState.Started, isLive: Boolean): ScorerDetailsTimerViewState {
        val timerType = if (isLive) ZenvazaTimerType.LIVE else ZenvazaTimerType.PREMATCH
        return ScorerDetailsTimerViewState(
            isStatic = isLive,
            endTime = details.matchDate.toDuration(DurationUnit.MILLISECONDS),
            specs = ZenvazaTimerSpecs(type = timerType),
        )
    }

    /**
     * Live takes priority for the text, so a live match with every guess validated still shows the
     * live subtitle.
     */
    fun toSuperRewardState(
        details: MatchState.Started,
        isLive: Boolean,
    ): ScorerDetailsAdditionalInformationViewState {
        // The fallback id only arises when the banner is hidden, because isVisible tests the same
        // two conditions.
        val text = StringResource.Singular(
            when {
                isLive -> IntRes.liveInformationSubtitle
                details.allBetsValidated() -> IntRes.allBetsValidatedSubtitle
                else -> -1
            },
        )
        return ScorerDetailsAdditionalInformationViewState(
            isVisible = isLive || details.allBetsValidated(),
            text = text,
        )
    }

    /**
     * The subtext switches once the super reward threshold is reached, while the main text depends
     * only on the sport.
     */
    fun toTopCurveButtonState(
        details: MatchState.Started,
        isLive: Boolean,
    ): ScorerDetailsBottomCtaViewState {
        // Before the threshold the subtext states the super reward amount without decimals, in
        // freebet or cash wording; from the threshold on it shows a sport-specific count with
        // maxGuesses as its argument.
        val subtext = if (details.minimumBetsValidated()) {
            StringResource.Singular(
                id = when (details.sport) {
                    Sport.FOOTBALL -> IntRes.footballBetsCountSubtext
                    Sport.RUGBY -> IntRes.rugbyBetsCountSubtext
                },
                formatArgs = listOf(details.conditions.maxGuesses.toString()),
            )
        } else {
            StringResource.Singular(
                id = if (details.superReward.type == BetType.FREEBET) {
                    IntRes.freebetRewardSubtext
                } else {
                    IntRes.cashRewardSubtext
                },
                formatArgs = listOf(
                    currencyFormatter.formatAmount(
                        AmountFormat.NO_DECIMAL, details.superReward.amount,
                    ),
                ),
            )
        }
        val topCurveButtonState = TopCurveButtonViewState(
            text = StringResource.Singular(
                id = when (details.sport) {
                    Sport.FOOTBALL -> IntRes.footballButtonText
                    Sport.RUGBY -> IntRes.rugbyButtonText
                },
            ),
            isSubTextVisible = true,
            subText = subtext,
        )
        // Exactly the negation of the banner's visibility, so for any input one of banner and
        // button shows; e.g. pre-match with 2 of 3 validated shows the button, with 3 of 3 the
        // banner.
        return ScorerDetailsBottomCtaViewState(
            isVisible = isLive.not() && !details.allBetsValidated(),
            ctaViewState = topCurveButtonState,
        )
    }

    /**
     * The highlighted card shows once the threshold is reached, with the amount drawn stroked and
     * a description chosen by sport and freebet or cash, with superRewardGuesses as its argument.
     */
    fun toRewardState(details: MatchState.Started): ScorerDetailsSuperRewardViewState {
        val isFreebet = details.superReward.type == BetType.FREEBET
        return ScorerDetailsSuperRewardViewState(
            isVisible = details.minimumBetsValidated(),
            rewardCardViewState = RewardCardViewState(
                specs = RewardCardSpecs(type = RewardCardType.HIGHLIGHT),
                label = StringResource.Singular(IntRes.rewardCardTitle),
                zenvazaChallengeAmountViewState = zenvazaChallengeAmountConverter.createAmountState(
                    details.superReward.amount,
                    isStroke = true,
                ),
                description = when (details.sport) {
                    Sport.FOOTBALL -> StringResource.Singular(
                        id = if (isFreebet) IntRes.footballFreebetRewardDescription else IntRes.footballRewardDescription,
                        formatArgs = listOf(details.conditions.superRewardGuesses),
                    )

                    Sport.RUGBY -> StringResource.Singular(
                        id = if (isFreebet) IntRes.rugbyFreebetRewardDescription else IntRes.rugbyRewardDescription,
                        formatArgs = listOf(details.conditions.superRewardGuesses),
                    )
                },
            ),
        )
    }
}
