/*
 * Turns a BetGuess into a SelectionCardViewState for display. createSelectionCard picks a builder
 * by the guess status. Each builder sets the card type, the bet id, the player name as scorer, a
 * legend, and an optional sub-legend and reward line. Time ranges go through formatTimeRange,
 * which hands the from and to values and a list of five string resources to the
 * MatchPeriodFormatter. Every legend then passes through createTextModel to become an
 * AnnotatedStringState with the default HTML styles. Text comes from appContext strings and
 * plurals, and money from the CurrencyFormatter.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import android.content.Context
import app.dorvelix.BetGuess
import app.dorvelix.BetGuessStatus
import app.dorvelix.Sport
import app.dorvelix.TimeRange2
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import resources.PluralsResources
import resources.StringsResources
import state.StringResource

/**
 * Keeps no mutable state, so its output depends only on the three constructor dependencies and the
 * arguments of each call.
 */
class SelectionCardMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val timeRangeConverter: MatchPeriodFormatter,
) {
    /**
     * Each extra argument matters only for some statuses: maxCase for MAX_REACHED, amount for
     * VALIDATED, isAlternate for VALIDATED and WON, and sport only for PENDING; the other builders
     * ignore them, so the defaults have no effect there.
     */
    fun createSelectionCard(
        betGuess: BetGuess,
        sport: Sport,
        maxCase: Int = 0,
        amount: Double? = null,
        isAlternate: Boolean = false,
    ): SelectionCardViewState {
        // This when is used as an expression and has no else branch, so it must cover every
        // status; a new status without a branch here will not compile.
        return when (betGuess.status) {
            BetGuessStatus.PENDING -> createPendingCard(betGuess, sport)
            BetGuessStatus.VALIDATED -> createValidatedCard(betGuess, amount, isAlternate)
            BetGuessStatus.MAX_REACHED -> createMaxCaseCard(betGuess, maxCase)
            BetGuessStatus.LOST_GUESS -> createTimeLostCard(betGuess)
            BetGuessStatus.LOST -> createLostCard(betGuess)
            BetGuessStatus.WON -> createWonCard(betGuess, isAlternate)
        }
    }

    private fun createPendingCard(
        betGuess: BetGuess,
        sport: Sport,
    ) = SelectionCardViewState(
        specs = SelectionCardSpecs(
            type = SelectionCardType.EDIT,
        ),
        id = betGuess.betId,
        periodId = null,
        scorer = betGuess.playerName,
        legend = createTextModel(
            when (sport) {
                // Same exhaustive rule as the status switch: a new Sport needs its own pending
                // string here.
                Sport.FOOTBALL -> appContext.getString(StringsResources.zenvaza_selection_card_pending)
                Sport.RUGBY -> appContext.getString(StringsResources.zenvaza_selection_card_pending_rugby)
            },
        ),
        isSubLegendVisible = false,
        isRewardVisible = false,
    )

    /**
     * The legend shows the bet's own time range, and the sub-legend formats the player name into
     * its string.
     */
    private fun createLostCard(betGuess: BetGuess) =
        SelectionCardViewState(
            id = betGuess.betId,
            specs = SelectionCardSpecs(
                type = SelectionCardType.LOST,
            ),
            periodId = null,
            scorer = betGuess.playerName,
            legend = createTextModel(formatTimeRange(betGuess.timeRange)),
            isSubLegendVisible = true,
            subLegend = appContext.getString(
                StringsResources.zenvaza_selection_card_lost_sublegend,
                betGuess.playerName,
            ),
            isRewardVisible = false,
        )

    /**
     * maxCase is formatted into the legend, so a caller relying on the default puts 0 in the text.
     */
    private fun createMaxCaseCard(
        betGuess: BetGuess,
        maxCase: Int,
    ) = SelectionCardViewState(
        specs = SelectionCardSpecs(
            type = SelectionCardType.MAX_CASE,
        ),
        id = betGuess.betId,
        periodId = null,
        scorer = betGuess.playerName,
        legend = createTextModel(
            appContext.getString(
                StringsResources.zenvaza_selection_card_max_case_legend,
                maxCase,
            ),
        ),
        isSubLegendVisible = false,
        isRewardVisible = false,
    )

    private fun createTimeLostCard(betGuess: BetGuess): SelectionCardViewState {
        // Null when the guess has no winning range, which hides the sub-legend and leaves it
        // empty. This path uses the winning_time_range strings and passes the player name as
        // periodName, while formatTimeRange passes null.
        val hourRangeWinningText = betGuess.winningTimeRange?.let { winningTimeRange ->
            timeRangeConverter.formatPeriod(
                from = winningTimeRange.from,
                to = winningTimeRange.to,
                stringResList = listOf(
                    StringsResources.zenvaza_winning_time_range_all,
                    StringsResources.zenvaza_winning_time_range_firsthalf,
                    StringsResources.zenvaza_winning_time_range_secondhalf,
                    StringsResources.zenvaza_winning_time_range_extended_firsthalf,
                    StringsResources.zenvaza_winning_time_range_extended_secondhalf,
                ),
                periodName = betGuess.playerName,
            )
        }
        val betHourRangeText = formatTimeRange(betGuess.timeRange)
        return SelectionCardViewState(
            id = betGuess.betId,
            specs = SelectionCardSpecs(
                type = SelectionCardType.TIME_LOST,
            ),
            periodId = null,
            scorer = betGuess.playerName,
            legend = createTextModel(betHourRangeText),
            isSubLegendVisible = hourRangeWinningText != null,
            subLegend = hourRangeWinningText.orEmpty(),
            isRewardVisible = false,
        )
    }

    private fun createValidatedCard(
        betGuess: BetGuess,
        amount: Double?,
        isAlternate: Boolean,
    ): SelectionCardViewState {
        // Only the reward string changes between the alternate and normal variants; the rest of
        // the validated card is identical.
        val footerRes = if (isAlternate) {
            StringsResources.zenvaza_selection_card_validated_alternate
        } else {
            StringsResources.zenvaza_selection_card_validated
        }
        // The reward text is always built but shown only when amount is non-null; with a null
        // amount the hidden text holds 0.0 formatted with no decimals. This is the only card that
        // carries a periodId, taken from the bet's timeRange rangeId, or null without a range.
        return SelectionCardViewState(
            specs = SelectionCardSpecs(
                type = SelectionCardType.VALIDATED,
            ),
            id = betGuess.betId,
            periodId = betGuess.timeRange?.rangeId,
            scorer = betGuess.playerName,
            legend = createTextModel(formatTimeRange(betGuess.timeRange)),
            isSubLegendVisible = false,
            isRewardVisible = amount != null,
            reward = StringResource.Singular(
                footerRes,
                listOf(currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, amount ?: 0.0)),
            ),
        )
    }

    /**
     * A missing rewardDetails gives a count of 0, which picks the plural form and is also its
     * format argument, and an amount of 0 for a reward line that is still shown.
     */
    private fun createWonCard(
        betGuess: BetGuess,
        isAlternate: Boolean,
    ) = SelectionCardViewState(
        id = betGuess.betId,
        specs = SelectionCardSpecs(
            type = SelectionCardType.WON,
        ),
        periodId = null,
        scorer = betGuess.playerName,
        legend = createTextModel(formatTimeRange(betGuess.timeRange)),
        isSubLegendVisible = true,
        subLegend = appContext.resources
            .getQuantityString(
                PluralsResources.guesses_won,
                betGuess.rewardDetails?.count ?: 0,
                betGuess.rewardDetails?.count ?: 0,
            ),
        isRewardVisible = true,
        reward = StringResource.Singular(
            if (isAlternate) {
                StringsResources.zenvaza_selection_card_won_alternate
            } else {
                StringsResources.zenvaza_selection_card_won
            },
            listOf(
                currencyFormatter.formatWhole(
                    AmountFormat.NO_DECIMAL,
                    betGuess.rewardDetails?.amount ?: 0,
                ),
            ),
        ),
    )

    /**
     * Returns null for a null range, and createTextModel turns that into an empty legend. The five
     * time_range resources follow the same order as the winning-range list in createTimeLostCard.
     */
    private fun formatTimeRange(timeRange: TimeRange2?): String? =
        timeRange?.let {
            timeRangeConverter.formatPeriod(
                from = it.from,
                to = it.to,
                stringResList = listOf(
                    StringsResources.zenvaza_time_range_all,
                    StringsResources.zenvaza_time_range_firsthalf,
                    StringsResources.zenvaza_time_range_secondhalf,
                    StringsResources.zenvaza_time_range_extended_firsthalf,
                    StringsResources.zenvaza_time_range_extended_secondhalf,
                ),
                periodName = null
            )
        }

    /**
     * Null text becomes an empty string, so every legend holds a non-null text.
     */
    private fun createTextModel(text: String?) =
        AnnotatedStringState(text = text.orEmpty(), uiStyles = defaultHtmlTextStyles())
}
