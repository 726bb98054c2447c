/*
 * Builds the report block for multiple and system bets. It derives the multiboost bonus text, the
 * boost percentage text and the total odds from the BetReport itself. The buttons, stake, winnings
 * and super-sub fields are taken from BetReportMapper.buildReport, and the result is merged into
 * one MultipleBetReportViewState.
 */
package app.evtavio.viewstate

import app.bet.report.BetReport
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import io.BetReportViewState

class MyBetsReportViewStateConverter(
    private val currencyFormatter: CurrencyFormatter,
    private val myBetsBaseReportViewStateConverter: BetReportMapper
) {

    /**
     * Of the flags, showMultiViewButton drives iconMissionVisible. Read-only status and copy bet
     * are passed on to the base report.
     */
    fun createViewState(
        report: BetReport,
        id: String,
        showCashoutOffer: Boolean,
        showMultiViewButton: Boolean,
        showCountryAndLeague: Boolean,
        showSuperSubInfo: Boolean,
        showTaxInfo: Boolean
    ): BetReportViewState {
        // Missing amounts count as 0.0, so a null bonus or percentage leaves its text hidden.
        val multiplusBonus = report.multiplusBonus ?: 0.0
        val totalWin = report.totalWin ?: 0.0
        val multiboostPercentage = report.multiBoostPercent ?: 0.0

        // The bonus shows only when it is positive and the bet is pending (NotSet) or Won.
        // Example: a bonus of 2.5 on a Lost bet stays hidden.
        val shouldDisplayMultiplus = multiplusBonus > 0 && (
            report.result is BetResult.NotSet || report.result is BetResult.Won
        )

        // With winnings paid in freebets, the text shows the bonus amount; otherwise it shows the
        // total win, formatted in the AUTO amount format.
        val formattedBonus = if (report.isWinningsWithFreebets) {
            "${currencyFormatter.formatAmount(AmountFormat.AUTO, multiplusBonus)}"
        } else {
            currencyFormatter.formatAmount(AmountFormat.AUTO, totalWin)
        }

        // A hidden state is rebuilt as TextViewState(false), dropping the formatted text it was
        // given.
        val multiplusBonusViewState =
            TextViewState(visible = shouldDisplayMultiplus, text = formattedBonus)
                .takeIf { it.visible }
                ?: TextViewState(false)

        // The percentage follows the same rule as the bonus: it must be positive and the result
        // must be NotSet or Won.
        val shouldDisplayMultiboost = multiboostPercentage > 0 && (
            report.result is BetResult.NotSet || report.result is BetResult.Won
        )
        // toInt truncates. Example: 12.9 gives "12%".
        val formattedMultiboostPercentage = "${multiboostPercentage.toInt()}%"

        val multiboostPercentageViewState =
            TextViewState(visible = shouldDisplayMultiboost, text = formattedMultiboostPercentage)
                .takeIf { it.visible }
                ?: TextViewState(false)

        // As for single bets, the past-bet flag (showCashoutOffer) and the sharing flag
        // (showSuperSubInfo) make the report read-only; showTaxInfo carries the copy-bet state.
        val baseReportViewState = myBetsBaseReportViewStateConverter.buildReport(
            report = report,
            id = id,
            isReadOnly = showCashoutOffer || showSuperSubInfo,
            canCopyBet = showTaxInfo,
        )

        // Voided and Canceled bets show "-"; every other result formats the odds carried by the
        // result.
        val totalOdds = when (report.result) {
            is BetResult.Voided, is BetResult.Canceled -> "-"
            else -> OddsFormatter.formatAmount(report.result.odds)
        }

        // Only totalOdds and the multiboost fields are computed here; every other field is copied
        // unchanged from the base report.
        return BetReportViewState.MultipleBetReportViewState(
            totalOdds = totalOdds,
            iconMissionVisible = showMultiViewButton,
            multiBoostBonusViewState = multiplusBonusViewState,
            multiBoostBonusPercentViewState = multiboostPercentageViewState,
            multiBoostIconFreebetVisible = report.isWinningsWithFreebets,
            stake = baseReportViewState.stake,
            winningsLabel = baseReportViewState.winningsLabel,
            winningsValue = baseReportViewState.winningsValue,
            isFreebet = baseReportViewState.isFreebet,
            isFreebetForWinnings = baseReportViewState.isFreebetForWinnings,
            isLive = baseReportViewState.isLive,
            cashoutButtonViewState = baseReportViewState.cashoutButtonViewState,
            editBetButtonViewState = baseReportViewState.editBetButtonViewState,
            shareButtonViewState = baseReportViewState.shareButtonViewState,
            copyBetButtonViewState = baseReportViewState.copyBetButtonViewState,
            isAwaitingPayment = baseReportViewState.isAwaitingPayment,
            result = baseReportViewState.result,
            infoButtonVisible = baseReportViewState.isInfoButtonVisible,
            isBettingIncident = baseReportViewState.isBettingIncident,
            noTaxBonusViewState = baseReportViewState.noTaxBonusViewState,
            superSubBadgeVisible = baseReportViewState.isSuperSubBadgeVisible,
            superSubInProgress = baseReportViewState.isSuperSubInProgress,
            superSubWon = baseReportViewState.isSuperSubWon
        )
    }
}
