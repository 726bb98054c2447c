/*
 * Turns match and bet data into display values for the period selection screen: a confirmation
 * view state with a selection card, one labelled item per time range, the player name for a bet,
 * and a sport title resource. Building the card and formatting period labels are handed to the two
 * injected converters, and the class keeps no other state.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import app.dorvelix.BetGuess
import app.dorvelix.BetGuessStatus
import app.dorvelix.MatchState
import app.dorvelix.Sport
import app.dorvelix.TimeRange2
import com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationSpecs
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationType
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import resources.IntRes

class PeriodSelectionMapper(
    private val selectionCardConverter: SelectionCardMapper,
    private val timeRangeConverter: MatchPeriodFormatter,
) {
    fun buildConfirmation(
        sport: Sport,
        betGuess: BetGuess,
    ): ConfirmationViewState =
        ConfirmationViewState(
            specs = ConfirmationSpecs(type = ConfirmationType.PERIOD_SELECTION),
            confirmationTitleFirstLine = IntRes.periodSelectionConfirmationTitle,
            confirmationTitleSecondLine = IntRes.periodSelectionConfirmationSubtitle,
            selectionCard =
                selectionCardConverter.createSelectionCard(
                    betGuess = betGuess.copy(status = BetGuessStatus.VALIDATED),
                    sport = sport,
                ),
        )

    fun mapTimeRange(timeRange: TimeRange2): PeriodItem =
        PeriodItem(
            periodId = timeRange.rangeId,
            label =
                timeRangeConverter.formatPeriod(
                    from = timeRange.from,
                    to = timeRange.to,
                    stringResList =
                        listOf(
                            IntRes.periodNameFirst,
                            IntRes.periodNameSecond,
                            IntRes.periodNameThird,
                            IntRes.periodNameFourth,
                            IntRes.periodNameFifth,
                        ),
                    periodName = null,
                ),
        )

    fun findBetDescription(
        details: MatchState.Started,
        betId: String,
    ): String = details.betGuesses.find { it.betId == betId }?.playerName ?: ""

    fun getSportTitleResId(details: MatchState.Started) =
        when (details.sport) {
            Sport.FOOTBALL -> IntRes.footballTitle
            Sport.RUGBY -> IntRes.rugbyTitle
        }
}
