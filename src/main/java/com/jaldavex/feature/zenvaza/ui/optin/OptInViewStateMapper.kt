/*
 * Turns an opted-out match state into the view states the opt-in screen shows: two reward cards,
 * two description rows, the event header and the timer. The build methods keep no state and read
 * only their arguments and the injected helpers, so they can be called in any order. Most text is
 * chosen per sport and kept as StringResource ids with format arguments. Only the event header
 * text is resolved to a String here. Amounts go through the amount-state factory or the currency
 * formatter.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardSpecs
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardType
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardViewState
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerSpecs
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerType
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySize
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySpecs
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import app.ui.theme.StringIds
import app.dorvelix.BetType
import app.dorvelix.MatchState
import app.dorvelix.Sport
import state.StringResource
import strings.IntRes
import kotlin.time.Duration.Companion.milliseconds

class OptInViewStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val zenvazaChallengeAmountConverter: AmountStateFactory
) {

    /**
     * Picks the label and description ids by sport, and by whether each reward is a free bet. It
     * then builds a DEFAULT card for the per-guess reward and a HIGHLIGHT card for the super
     * reward.
     */
    fun buildRewardCards(
        details: MatchState.OptedOut
    ): OptInAmountsViewState {
        // Used only as the format argument of the super-reward description; for example,
        // superRewardGuesses 5 gives "5".
        val matchCount = details.conditions.superRewardGuesses.toString()
        // Declared without a value, so every sport branch must assign all three or the code does
        // not compile.
        val rewardLabel: StringResource.Singular
        val description: StringResource.Singular
        val bigRewardDescription: StringResource.Singular
        // This when has no else branch and must assign the three vals, so each new Sport value
        // needs its own branch here.
        when (details.sport) {
            Sport.FOOTBALL -> {
                rewardLabel = StringResource.Singular(
                    id = IntRes.footballRewardLabel
                )
                description = StringResource.Singular(
                    id = when (details.guessReward.type) {
                        BetType.FREEBET -> IntRes.footballFreebetRewardDescription
                        else -> IntRes.footballRewardDescription
                    }
                )
                bigRewardDescription = StringResource.Singular(
                    id = when (details.superReward.type) {
                        BetType.FREEBET -> IntRes.footballFreebetSuperRewardDescription
                        else -> IntRes.footballSuperRewardDescription
                    },
                    listOf(matchCount)
                )
            }

            Sport.RUGBY -> {
                rewardLabel = StringResource.Singular(
                    id = IntRes.rugbyRewardLabel
                )
                description = StringResource.Singular(
                    id = when (details.guessReward.type) {
                        BetType.FREEBET -> IntRes.rugbyFreebetRewardDescription
                        else -> IntRes.rugbyRewardDescription
                    }
                )
                bigRewardDescription = StringResource.Singular(
                    id = when (details.superReward.type) {
                        BetType.FREEBET -> IntRes.rugbyFreebetSuperRewardDescription
                        else -> IntRes.rugbySuperRewardDescription
                    },
                    listOf(matchCount)
                )
            }
        }


        // Both cards build their amount with isStroke = true. The classic card shows
        // guessReward.amount under the sport-specific label.
        val classic = RewardCardViewState(
            specs = RewardCardSpecs(
                type = RewardCardType.DEFAULT,
            ),
            label = rewardLabel,
            zenvazaChallengeAmountViewState = zenvazaChallengeAmountConverter.createAmountState(
                amount = details.guessReward.amount,
                isStroke = true
            ),
            description = description,
        )
        // The super-reward label uses one id for every sport; only its description changes with
        // the sport.
        val big = RewardCardViewState(
            specs = RewardCardSpecs(
                type = RewardCardType.HIGHLIGHT,
            ),
            label = StringResource.Singular(
                id = IntRes.superRewardLabel
            ),
            zenvazaChallengeAmountViewState = zenvazaChallengeAmountConverter.createAmountState(
                amount = details.superReward.amount,
                isStroke = true
            ),
            description = bigRewardDescription,
        )
        return OptInAmountsViewState(classic, big)
    }

    /**
     * Builds the two description rows. The first sub-description takes the minimum stake and the
     * second takes the maximum guess count, each as a single format argument.
     */
    fun buildDescriptions(
        details: MatchState.OptedOut
    ): OptInDescriptionsViewState {
        // Formatted with AmountFormat.NO_DECIMAL, so the stake appears without a fractional part.
        val erroneousBetAmount = currencyFormatter.formatAmount(
            AmountFormat.NO_DECIMAL,
            details.conditions.minStake
        )
        val eventCount = details.conditions.maxGuesses.toString()
        // This when is the return value and has no else branch, so it must cover every Sport. Both
        // branches pass the same two format arguments.
        return when (details.sport) {
            Sport.FOOTBALL -> OptInDescriptionsViewState(
                firstDescription = IntRes.footballFirstDescription,
                firstSubDescription = StringResource.Singular(
                    id = IntRes.footballFirstSubDescription,
                    listOf(erroneousBetAmount)
                ),
                secondDescription = IntRes.footballSecondDescription,
                secondSubDescription = StringResource.Singular(
                    id = IntRes.footballSecondSubDescription,
                    listOf(eventCount)
                )
            )

            Sport.RUGBY -> OptInDescriptionsViewState(
                firstDescription = IntRes.rugbyFirstDescription,
                firstSubDescription = StringResource.Singular(
                    id = IntRes.rugbyFirstSubDescription,
                    listOf(erroneousBetAmount)
                ),
                secondDescription = IntRes.rugbySecondDescription,
                secondSubDescription = StringResource.Singular(
                    id = IntRes.rugbySecondSubDescription,
                    listOf(eventCount)
                )
            )
        }
    }

    /**
     * Unlike the other builders, this one resolves the middle text to a String right away through
     * the application Context, so the text is fixed when the state is built. The home and away
     * icons are passed through as URLs.
     */
    fun buildEventDisplay(
        details: MatchState.OptedOut
    ): EventDisplayViewState {
        return EventDisplayViewState(
            specs = EventDisplaySpecs(
                type = EventDisplaySize.LARGE,
            ),
            iconHome = details.iconHomeUrl,
            text = appContext.getString(StringIds.bodyStringRes),
            iconAway = details.iconAwayUrl
        )
    }

    fun buildTimer(
        details: MatchState.OptedOut,
        isLive: Boolean
    ): OptInTimerViewState {
        // A live match gets the LIVE type and isStatic true; any other match gets PREMATCH and
        // isStatic false.
        val zenvazaTimerType = if (isLive) {
            ZenvazaTimerType.LIVE
        } else {
            ZenvazaTimerType.PREMATCH
        }
        // matchDate is read as a count of milliseconds; for example, 90000 becomes a 90-second
        // Duration. No current time is subtracted here.
        val endTime = details.matchDate.milliseconds
        return OptInTimerViewState(
            isStatic = isLive,
            endTime = endTime,
            specs = ZenvazaTimerSpecs(
                type = zenvazaTimerType,
            )
        )
    }
}
