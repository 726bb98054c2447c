package com.jaldavex.feature.zenvaza.ui.scorerdetails

import android.content.Context
import app.dorvelix.DorveLixStatus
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
     * Counts only VALIDATED guesses. Equality with betsCount means every bet is validated, e.g. 5
     * of 5; if betGuesses holds fewer entries than betsCount, this stays false.
     */
    private fun MatchState.Started.allBetsValidated() =
        betGuesses.count { it.status == DorveLixStatus.VALIDATED } == conditions.betsCount

    /**
     * Threshold check: 3 validated with minimumValidatedBets 3 gives true, and a minimum of 0
     * gives true even with nothing validated.
     */
    private fun MatchState.Started.minimumBetsValidated() =
        betGuesses.count { it.status == DorveLixStatus.VALIDATED } >= conditions.minimumValidatedBets

    fun toEventDisplay(details: MatchState.Started): EventDisplayViewState {
        return EventDisplayViewState(
            pictoEvent = EventDisplaySpecs(size = EventDisplaySize.LARGE),
            homeTeamUrl = details.iconHomeUrl,
            homeTeamText = appContext.getString(StringIds.bodyStringRes),
            awayTeamUrl = details.iconAwayUrl,
        )
    }

    /**
     * One card per bet guess, in the same order, so an empty betGuesses list gives an empty list.
     */
    fun toSelectionCards(details: MatchState.Started): List<SelectionCardViewState> {
        return details.betGuesses.map {
            selectionCardConverter.createSelectionCard(
                selectionDetails = it,
                sport = details.sport,
                betsCount = details.conditions.betsCount,
                rewardAmount = details.guessReward.amount,
                isFreeBet = details.guessReward.type == BetType.FREEBET,
            )
        }
    }

    /**
     * A live match shows a static timer. Otherwise the timer runs toward matchDate, read as
     * milliseconds, e.g. 90000 becomes 1m 30s.
     */
    fun toTimerState(details: MatchState.Started, isLive: Boolean): ScorerDetailsTimerViewState {
        val timerType = if (isLive) ZenvazaTimerType.LIVE else ZenvazaTimerType.PREMATCH
        return ScorerDetailsTimerViewState(
            isStatic = isLive,
            endTime = details.matchDate.toDuration(DurationUnit.MILLISECONDS),
            specs = ZenvazaTimerSpecs(type = timerType),
        )
    }

    fun toSuperRewardState(
        details: MatchState.Started,
        isLive: Boolean,
    ): ScorerDetailsAdditionalInformationViewState {
        // Live takes priority over the all-validated subtitle.
        val text = StringResource.Singular(
            when {
                isLive -> IntRes.liveInformationSubtitle
                details.allBetsValidated() -> IntRes.allBetsValidatedSubtitle
                else -> -1
            },
        )
        // Visible exactly when one of the two subtitle branches above was taken.
        return ScorerDetailsAdditionalInformationViewState(
            visible = isLive || details.allBetsValidated(),
            subTitle = text,
        )
    }

    fun toTopCurveButtonState(
        details: MatchState.Started,
        isLive: Boolean,
    ): ScorerDetailsBottomCTAViewState {
        // Once the minimum is reached, the subtext shows the total bet count. Before that, it
        // shows the super reward amount with no decimals.
        val subtext = if (details.minimumBetsValidated()) {
            StringResource.Singular(
                textResId = when (details.sport) {
                    Sport.FOOTBALL -> IntRes.footballBetsCountSubtext
                    Sport.RUGBY -> IntRes.rugbyBetsCountSubtext
                },
                args = listOf(details.conditions.betsCount.toString()),
            )
        } else {
            StringResource.Singular(
                textResId = if (details.superReward.type == BetType.FREEBET) {
                    IntRes.freebetRewardSubtext
                } else {
                    IntRes.cashRewardSubtext
                },
                args = listOf(
                    currencyFormatter.format3(
                        AmountFormat.NO_DECIMAL, details.superReward.amount,
                    ),
                ),
            )
        }
        val topCurveButtonState = TopCurveButtonViewState(
            text = StringResource.Singular(
                textResId = when (details.sport) {
                    Sport.FOOTBALL -> IntRes.footballButtonText
                    Sport.RUGBY -> IntRes.rugbyButtonText
                },
            ),
            isSubTextVisible = true,
            subText = subtext,
        )
        // The button shows only before the match goes live, and only while at least one bet is
        // still unvalidated.
        return ScorerDetailsBottomCTAViewState(
            visible = isLive.not() && !details.allBetsValidated(),
            topCurveButtonViewState = topCurveButtonState,
        )
    }

    /**
     * The card appears on the same condition that switches the button subtext away from the reward
     * amount.
     */
    fun toRewardState(details: MatchState.Started): ScorerDetailsSuperRewardViewState {
        val isFreebet = details.superReward.type == BetType.FREEBET
        return ScorerDetailsSuperRewardViewState(
            isVisible = details.minimumBetsValidated(),
            rewardCardViewState = RewardCardViewState(
                specs = RewardCardSpecs(type = RewardCardType.HIGHLIGHT),
                title = StringResource.Singular(IntRes.rewardCardTitle),
                amount = zenvazaChallengeAmountConverter.createAmountState(
                    details.superReward.amount,
                    isFreebet = true,
                ),
                description = when (details.sport) {
                    // Each description takes minimumValidatedBets as its only argument, whichever
                    // sport and reward type picked the text.
                    Sport.FOOTBALL -> StringResource.Singular(
                        textResId = if (isFreebet) IntRes.footballFreebetRewardDescription else IntRes.footballRewardDescription,
                        args = listOf(details.conditions.minimumValidatedBets),
                    )

                    Sport.RUGBY -> StringResource.Singular(
                        textResId = if (isFreebet) IntRes.rugbyFreebetRewardDescription else IntRes.rugbyRewardDescription,
                        args = listOf(details.conditions.minimumValidatedBets),
                    )
                },
            ),
        )
    }
}
