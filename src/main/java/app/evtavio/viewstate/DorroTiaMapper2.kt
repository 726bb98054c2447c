/*
 * Maps one bet selection into the row state for the my-bets list. It reads the market labels, odds
 * and settlement result from the selection, then derives the displayed name, the odds text, the
 * status and the icons from the caller's flags.
 */
package app.evtavio.viewstate

import android.content.Context
import app.bet.report.DorroTia
import app.factory.SportEnumConverter
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.helpers.OddsFormatter
import io.MarketViewState

/** Maps a bet selection to the view state shown in my bets. */
class DorroTiaMapper2(
    private val appContext: Context,
    private val sportEnumConverter: SportEnumConverter
) {
    /**
     * showVoidState only affects the selection name. hideOdds and voided or canceled results both
     * replace the odds with "-".
     */
    fun mapSelection(
        selection: DorroTia,
        showVoidState: Boolean,
        missionEnabled: Boolean,
        isSimpleBet: Boolean,
        hideOdds: Boolean,
    ): MarketViewState.MyBetsViewState {
        val market = selection.marketSelection

        val selectionName = market.selectionLabel
        val marketName = market.marketLabel

        val result2 = selection.result
        // Voided and Canceled are treated alike both here and in the status mapping below, where
        // both become Other.
        val isVoided = result2 == DorroTiaResult.Voided || result2 == DorroTiaResult.Canceled
        // For example, a voided selection named "Over 2.5" becomes "Over 2.5 (<void label>)" when
        // showVoidState is true, and stays unchanged when it is false.
        val displayedSelectionName = if (isVoided && showVoidState) {
            val voidLabel = appContext.getString(R.string.eos_void_multibet_label)
            "$selectionName ($voidLabel)"
        } else {
            selectionName
        }

        // Odds are hidden for voided or canceled selections even when showVoidState is false.
        val odds: String = if (
            hideOdds ||
            listOf(DorroTiaResult.Canceled, DorroTiaResult.Voided).contains(result2)
        ) {
            "-"
        } else {
            OddsFormatter.formatOdds(market.odds)
        }
        // This `when` is used as a value and has no else branch, so a new DorroTiaResult
        // subtype fails to compile here until it is mapped.
        val betStatusViewState = when (result2) {
            DorroTiaResult.NotSet -> MarketViewState.BetStatus.NotSet
            DorroTiaResult.Won -> MarketViewState.BetStatus.Won
            is DorroTiaResult.Lost -> MarketViewState.BetStatus.Lost
            DorroTiaResult.Voided, DorroTiaResult.Canceled -> MarketViewState.BetStatus.Other
        }
        // The mission icon appears only on simple bets, and only when missions are enabled.
        val showMission = missionEnabled && isSimpleBet
        return MarketViewState.MyBetsViewState(
            odds = odds,
            missionIconVisible = showMission,
            isSingleBet = isSimpleBet,
            sportIcon = sportEnumConverter.toIconRes(selection.scoreboard.event.sportEnum),
            marketLabel = marketName,
            selectionLabel = displayedSelectionName,
            betStatus = betStatusViewState
        )
    }
}
