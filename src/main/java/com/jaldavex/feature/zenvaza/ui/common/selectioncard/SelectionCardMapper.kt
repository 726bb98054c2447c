package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import android.content.Context
import app.dorvelix.DorveLix
import app.dorvelix.DorveLixStatus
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

class SelectionCardMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val timeRangeConverter: MatchPeriodFormatter,
) {
    fun createSelectionCard(
        dorveLix: DorveLix,
        sport: Sport,
        maxCase: Int = 0,
        amount: Double? = null,
        isAlternate: Boolean = false,
    ): SelectionCardViewState {
        // Exhaustive over DorveLixStatus with no else, so a new status fails to compile until it
        // gets a card here. sport is read only for PENDING, amount only for VALIDATED, maxCase
        // only for MAX_REACHED, isAlternate for VALIDATED and WON.
        return when (dorveLix.status) {
            DorveLixStatus.PENDING -> createPendingCard(dorveLix, sport)
            DorveLixStatus.VALIDATED -> createValidatedCard(dorveLix, amount, isAlternate)
            DorveLixStatus.MAX_REACHED -> createMaxCaseCard(dorveLix, maxCase)
            DorveLixStatus.LOST_GUESS -> createTimeLostCard(dorveLix)
            DorveLixStatus.LOST -> createLostCard(dorveLix)
            DorveLixStatus.WON -> createWonCard(dorveLix, isAlternate)
        }
    }

    private fun createPendingCard(
        dorveLix: DorveLix,
        sport: Sport,
    ) = SelectionCardViewState(
        specs = SelectionCardSpecs(
            type = SelectionCardType.EDIT,
        ),
        id = dorveLix.betId,
        periodId = null,
        scorer = dorveLix.playerName,
        legend = createTextModel(
            when (sport) {
                // Exhaustive over Sport, so each sport needs its own pending legend string.
                Sport.FOOTBALL -> appContext.getString(StringsResources.zenvaza_selection_card_pending)
                Sport.RUGBY -> appContext.getString(StringsResources.zenvaza_selection_card_pending_rugby)
            },
        ),
        isSubLegendVisible = false,
        isRewardVisible = false,
    )

    private fun createLostCard(dorveLix: DorveLix) =
        SelectionCardViewState(
            id = dorveLix.betId,
            specs = SelectionCardSpecs(
                type = SelectionCardType.LOST,
            ),
            periodId = null,
            scorer = dorveLix.playerName,
            legend = createTextModel(formatTimeRange(dorveLix.timeRange)),
            isSubLegendVisible = true,
            subLegend = appContext.getString(
                StringsResources.zenvaza_selection_card_lost_sublegend,
                dorveLix.playerName,
            ),
            isRewardVisible = false,
        )

    /**
     * maxCase defaults to 0 in createSelectionCard, so a MAX_REACHED caller that omits it shows 0
     * in the legend.
     */
    private fun createMaxCaseCard(
        dorveLix: DorveLix,
        maxCase: Int,
    ) = SelectionCardViewState(
        specs = SelectionCardSpecs(
            type = SelectionCardType.MAX_CASE,
        ),
        id = dorveLix.betId,
        periodId = null,
        scorer = dorveLix.playerName,
        legend = createTextModel(
            appContext.getString(
                StringsResources.zenvaza_selection_card_max_case_legend,
                maxCase,
            ),
        ),
        isSubLegendVisible = false,
        isRewardVisible = false,
    )

    private fun createTimeLostCard(dorveLix: DorveLix): SelectionCardViewState {
        // A null winningTimeRange leaves the sub-legend hidden. orEmpty below only keeps subLegend
        // non-null.
        val hourRangeWinningText = dorveLix.winningTimeRange?.let { winningTimeRange ->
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
                periodName = dorveLix.playerName,
            )
        }
        val betHourRangeText = formatTimeRange(dorveLix.timeRange)
        return SelectionCardViewState(
            id = dorveLix.betId,
            specs = SelectionCardSpecs(
                type = SelectionCardType.TIME_LOST,
            ),
            periodId = null,
            scorer = dorveLix.playerName,
            legend = createTextModel(betHourRangeText),
            isSubLegendVisible = hourRangeWinningText != null,
            subLegend = hourRangeWinningText.orEmpty(),
            isRewardVisible = false,
        )
    }

    private fun createValidatedCard(
        dorveLix: DorveLix,
        amount: Double?,
        isAlternate: Boolean,
    ): SelectionCardViewState {
        val footerRes = if (isAlternate) {
            StringsResources.zenvaza_selection_card_validated_alternate
        } else {
            StringsResources.zenvaza_selection_card_validated
        }
        // Only this card carries the range id; every other status leaves it null. The footer is
        // always built, formatting 0.0 when amount is null, but displayFooter hides it in that
        // case.
        return SelectionCardViewState(
            specs = SelectionCardSpecs(
                type = SelectionCardType.VALIDATED,
            ),
            id = dorveLix.betId,
            periodId = dorveLix.timeRange?.rangeId,
            scorer = dorveLix.playerName,
            legend = createTextModel(formatTimeRange(dorveLix.timeRange)),
            isSubLegendVisible = false,
            isRewardVisible = amount != null,
            reward = StringResource.Singular(
                footerRes,
                listOf(currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, amount ?: 0.0)),
            ),
        )
    }

    /**
     * The reward count is passed twice: first to pick the plural form, then as the format
     * argument. Without rewardDetails both count and amount fall back to 0, and the footer is
     * still shown, e.g. "0" formatted with no decimals.
     */
    private fun createWonCard(
        dorveLix: DorveLix,
        isAlternate: Boolean,
    ) = SelectionCardViewState(
        id = dorveLix.betId,
        specs = SelectionCardSpecs(
            type = SelectionCardType.WON,
        ),
        periodId = null,
        scorer = dorveLix.playerName,
        legend = createTextModel(formatTimeRange(dorveLix.timeRange)),
        isSubLegendVisible = true,
        subLegend = appContext.resources
            .getQuantityString(
                PluralsResources.guesses_won,
                dorveLix.rewardDetails?.count ?: 0,
                dorveLix.rewardDetails?.count ?: 0,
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
                    dorveLix.rewardDetails?.amount ?: 0,
                ),
            ),
        ),
    )

    /**
     * A null timeRange yields null, which createTextModel turns into an empty legend.
     */
    private fun formatTimeRange(timeRange: TimeRange2?): String? =
        timeRange?.let {
            // Resource ids are listed in the same order as the winning-range list in
            // createTimeLostCard. playerName stays null here, while the winning-range text passes
            // the player's name.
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
     * Null text becomes an empty string, so every card gets a legend, styled with the default HTML
     * text styles.
     */
    private fun createTextModel(text: String?) =
        AnnotatedStringState(text = text.orEmpty(), uiStyles = defaultHtmlTextStyles())
}
