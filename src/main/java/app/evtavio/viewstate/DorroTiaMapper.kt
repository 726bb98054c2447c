/*
 * Builds the bet-builder market view state for one DorroTia selection. It produces the odds text,
 * one row per combo selection, mission icon visibility, and a sport icon from SportEnumConverter.
 * Each row carries a status mapped from the combo result, a market label, a selection label with a
 * cancelled note where needed, and a connector-line flag.
 */
package app.evtavio.viewstate

import android.content.Context
import app.bet.report.DorroTia
import app.factory.SportEnumConverter
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.helpers.OddsFormatter
import io.ComboSelectionState
import io.MarketViewState

class DorroTiaMapper(
    appContext: Context,
    sportEnumConverter: SportEnumConverter
) {
    private val context: Context = appContext
    private val sportEnumMapper = sportEnumConverter

    fun createSelectionViewState(
        selection: DorroTia,
        hasMissionEligibility: Boolean,
        isSingleBet: Boolean,
        hideOdds: Boolean
    ): MarketViewState.BetBuilderViewState {
        // Odds are replaced by "-" when hideOdds is set or when the whole selection is Voided or
        // Canceled.
        val odds = if (
            !hideOdds &&
            selection.result !in listOf(DorroTiaResult.Voided, DorroTiaResult.Canceled)
        ) {
            OddsFormatter.formatOdds(selection.marketSelection.odds)
        } else {
            "-"
        }

        // Rows are added in the same order as selection.comboSelections, and the connector-line
        // flag relies on that order.
        val comboSelections = mutableListOf<ComboSelectionState>()
        selection.comboSelections.forEachIndexed { i, comboSelection ->
            val status = when (val selectionResult = comboSelection.result) {
                DorroTiaResult.NotSet -> MarketViewState.BetStatus.NotSet
                DorroTiaResult.Won -> MarketViewState.BetStatus.Won
                is DorroTiaResult.Lost -> MarketViewState.BetStatus.Lost
                DorroTiaResult.Canceled, DorroTiaResult.Voided -> MarketViewState.BetStatus.Other
            }

            val marketLabel = comboSelection.marketLabel

            val selectionResult = comboSelection.result
            // Voided and canceled rows get the localized cancelled word in parentheses after the
            // selection label.
            val formattedSelectionLabel =
                if (selectionResult == DorroTiaResult.Voided || selectionResult == DorroTiaResult.Canceled) {
                    comboSelection.selectionLabel + " (${context.getString(R.string.evtavio_cancelled)})"
                } else {
                    comboSelection.selectionLabel
                }
            // The connector line is drawn after every row but the last. For three combos this
            // gives true, true, false, and a single combo gives false.
            val showLine = i < selection.comboSelections.size - 1
            comboSelections.add(
                ComboSelectionState(status, showLine, marketLabel, formattedSelectionLabel)
            )
        }

        // The mission icon is shown only for single bets that have mission eligibility.
        val showSafeBetIcon = hasMissionEligibility && isSingleBet
        val iconSource = sportEnumMapper.toIconRes(selection.scoreboard.event.sportEnum)

        return MarketViewState.BetBuilderViewState(
            odds = odds,
            missionIconVisible = showSafeBetIcon,
            isSingleBet = isSingleBet,
            sportIcon = iconSource,
            comboSelections = comboSelections,
        )
    }
}
