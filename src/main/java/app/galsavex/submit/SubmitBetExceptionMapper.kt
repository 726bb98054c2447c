/*
 * Turns failed bet placement and bet edit responses into SubmitBetException values that say
 * whether to show a generic error, an API error code or a re-offer. mapPlaceBetsError handles
 * placement: it returns null on success, then routes by bet type text to the single or multiple
 * builder, and both builders read only the first error entry and its selection error codes.
 * mapReofferResponse handles an edit response. Codes other than odds-changed become a generic or
 * API error, and an odds change rebuilds a new Bet from the response selections with old and new
 * odds, stake and winnings. No state is kept between calls.
 */
package app.galsavex.submit

import app.bet.model.BetPlacementError
import app.bet.model.OddsChangeType
import app.bet.model.PlaceBetErrorCode
import app.bet.model.PlaceBetsResponseSummary
import app.bet.model.SelectionErrorCode
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.ComboSelection
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.galsavex.domain.models.SelectionMarket
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.extensions.isSupportedSelection
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zero
import com.jaldavex.sdk.extension.zeroDefault
import pelmevo.EditBetResponse
import java.math.BigDecimal

/**
 * 投注异常映射器
 */
class SubmitBetExceptionMapper {

    /**
     * 映射多投注错误
     */
    private fun buildMultipleBetException(error: PlaceBetsResponseSummary): SubmitBetException {
        // 获取错误
        val placeBetError = error.errors[0]
        // 单选项错误
        val selectionInError = placeBetError.betSelections.filter { dorroTia ->
            dorroTia.selectionErrorCode != SelectionErrorCode.NONE
        }
        // 组合选项错误
        val comboSelectionInError = placeBetError.comboSelections.filter { comboSelection ->
            comboSelection.selectionErrorCode != SelectionErrorCode.NONE
        }
        // 是否恰有一个单选项错误
        val existOneSelectionInError = selectionInError.size == 1
        // 是否恰有一个组合选项错误
        val existOneComboSelectionInError = comboSelectionInError.size == 1

        // Both stay null unless one of the first two branches sets them; the other two branches
        // return early, so errorType is non-null at the !! below.
        var errorType: BetPlacementError? = null
        var oddsChangeType: OddsChangeType? = null
        val message = placeBetError.betErrorMessage ?: ""

        // Exactly one failing single selection decides the result: an odds change gives a
        // re-offer, otherwise three or more selections give a selection-changed re-offer (four
        // selections with one rejected), while two selections give a generic error.
        if (existOneSelectionInError) {
            if (selectionInError[0].selectionErrorCode == SelectionErrorCode.ODDS_CHANGED) {
                errorType = BetPlacementError.REOFFER_ERROR
                oddsChangeType = OddsChangeType.ODDS_CHANGED
            } else if (placeBetError.betSelections.size >= 3) {
                errorType = BetPlacementError.REOFFER_ERROR
                oddsChangeType = OddsChangeType.SELECTION_CHANGED
            } else {
                errorType = BetPlacementError.GENERIC_ERROR
            }
        } else if (existOneComboSelectionInError) {
            // The same rule applies to combo selections, checked only when the count of failing
            // single selections is not exactly one.
            if (comboSelectionInError[0].selectionErrorCode == SelectionErrorCode.ODDS_CHANGED) {
                errorType = BetPlacementError.REOFFER_ERROR
                oddsChangeType = OddsChangeType.ODDS_CHANGED
            } else if (placeBetError.comboSelections.size >= 3) {
                errorType = BetPlacementError.REOFFER_ERROR
                oddsChangeType = OddsChangeType.SELECTION_CHANGED
            } else {
                errorType = BetPlacementError.GENERIC_ERROR
            }
        } else if (error.errors.size == 1 && selectionInError.isEmpty()) {
            // Reached with one error entry, no failing single selection and not exactly one
            // failing combo; the server's code, message and max stake are passed on without
            // re-offer data.
            errorType = BetPlacementError.API_CODE_ERROR
            return SubmitBetException(
                exceptionMode = errorType,
                betErrorCode = placeBetError.betErrorCode,
                betErrorMessage = message,
                betErrorMaxStake = placeBetError.betErrorMaxStake
            )
        } else {
            // Several error entries, or two or more failing single selections, end in a bare
            // generic error.
            return SubmitBetException(exceptionMode = BetPlacementError.GENERIC_ERROR)
        }

        val isReOfferError = errorType == BetPlacementError.REOFFER_ERROR
        return SubmitBetException(
            exceptionMode = errorType!!,
            betErrorCode = placeBetError.betErrorCode,
            betErrorMessage = message,
            betErrorMaxStake = placeBetError.betErrorMaxStake,
            reOfferType = if (isReOfferError) oddsChangeType else null,
            reOfferResponseInError = if (isReOfferError) placeBetError else null
        )
    }

    /**
     * 映射单投注错误
     */
    private fun buildSingleBetException(error: PlaceBetsResponseSummary): SubmitBetException {
        // Any count of error entries other than one gives a generic error with an OK code and an
        // empty message.
        if (error.errors.size != 1) {
            return SubmitBetException(
                exceptionMode = BetPlacementError.GENERIC_ERROR,
                betErrorCode = PlaceBetErrorCode.OK,
                betErrorMessage = "",
                betErrorMaxStake = null,
                reOfferType = null,
                reOfferResponseInError = null
            )
        }

        val rsError = error.errors[0]
        val placeBetErrorCode = rsError.betErrorCode
        val message = rsError.betErrorMessage ?: ""
        val maxStake = rsError.betErrorMaxStake

        // A re-offer needs both the top-level odds-changed code and an odds-changed code on the
        // first single or first combo selection; any other combination is reported as an API code
        // error.
        val isSelectionOddsHasChanged = placeBetErrorCode == PlaceBetErrorCode.SELECTION_ODDS_CHANGED
        val isOddsHasChanged = rsError.betSelections.firstOrNull()?.selectionErrorCode == SelectionErrorCode.ODDS_CHANGED ||
            rsError.comboSelections.firstOrNull()?.selectionErrorCode == SelectionErrorCode.ODDS_CHANGED

        return if (isSelectionOddsHasChanged && isOddsHasChanged) {
            SubmitBetException(
                exceptionMode = BetPlacementError.REOFFER_ERROR,
                betErrorCode = placeBetErrorCode,
                betErrorMessage = message,
                betErrorMaxStake = maxStake,
                reOfferType = OddsChangeType.ODDS_CHANGED,
                reOfferResponseInError = rsError
            )
        } else {
            SubmitBetException(
                exceptionMode = BetPlacementError.API_CODE_ERROR,
                betErrorCode = placeBetErrorCode,
                betErrorMessage = message,
                betErrorMaxStake = maxStake,
                reOfferType = null,
                reOfferResponseInError = null
            )
        }
    }

    /**
     * 映射下注响应
     */
    fun mapPlaceBetsError(placeBetsResponseSummary: PlaceBetsResponseSummary, betType: String): SubmitBetException? {
        if (placeBetsResponseSummary.hasSuccess) return null

        // System bets and unknown bet type strings also yield null.
        return when (betType) {
            "single_bet" -> buildSingleBetException(placeBetsResponseSummary)
            "multiple_live_bet" -> buildMultipleBetException(placeBetsResponseSummary)
            "system_bet" -> null
            else -> null
        }
    }

    /**
     * 映射改单响应
     */
    fun mapReofferResponse(response: EditBetResponse, bet: Bet): SubmitBetException {
        val errorOffer = response.error
        val errorCode = errorOffer?.code

        // A missing error, a missing code or an unmanaged code leaves nothing usable, so a generic
        // error is returned.
        if (errorOffer == null || errorCode == null || errorCode == PlaceBetErrorCode.UN_MANAGED_ERROR) {
            return SubmitBetException(exceptionMode = BetPlacementError.GENERIC_ERROR)
        }

        // Codes other than odds-changed pass through with the server's user message and no
        // re-offer data.
        if (errorCode != PlaceBetErrorCode.SELECTION_ODDS_CHANGED) {
            return SubmitBetException(
                exceptionMode = BetPlacementError.API_CODE_ERROR,
                betErrorCode = errorCode,
                betErrorMessage = errorOffer.userMessage
            )
        }

        val selectionOddsChangedInfo = errorOffer.selectionOddsChangedInfo
        // Missing new winnings fall back to zeroDefault and missing new odds to zero; present
        // values are parsed from their text form into BigDecimal and rounded with roundToScale.
        val newPotentialWinnings = selectionOddsChangedInfo?.newWinnings
            ?.toString()?.let { BigDecimal(it).roundToScale() } ?: zeroDefault
        val newOdd = selectionOddsChangedInfo?.newOdds
            ?.toString()?.let { BigDecimal(it).roundToScale() } ?: zero
        val stake = BigDecimal(response.stake.toString()).roundToScale()
        val oldOdd = bet.odds?.let { BigDecimal(it.toString()).roundToScale() } ?: zeroDefault
        val oldPotentialWinningsWithBonus = BigDecimal(bet.amount.toString()).roundToScale()
        // The response must hold at least one selection, because first() throws on an empty list.
        val selectionInError = response.selections.first()

        // Unsupported selections whose id is in the submitted bet stay simple selections, while
        // supported ones whose match id appears among the bet's combo selections are regrouped
        // into combos below.
        val requestNewSimpleSelections = response.selections.filter {
            !it.isSupportedSelection && bet.selections.map { s -> s.id }.contains(it.id)
        }
        val requestNewComboSelections = response.selections.filter {
            it.isSupportedSelection && bet.comboSelections.map { c -> c.matchId }.distinct().contains(it.matchId)
        }

        val comboGrouped = requestNewComboSelections.groupBy { it.matchId }
        // Each match becomes one ComboSelection that uses the first selection's odds. Market ids
        // are kept only when every selection has one: three selections with one blank market id
        // give two markets, so the field is null. Non-blank market ids must be numeric text,
        // because toLong throws otherwise.
        val requestNewComboSelectionsGrouped = comboGrouped.values.map { selectionsInMatch ->
            val firstSelection = selectionsInMatch.first()
            val selectionMarkets = selectionsInMatch
                .filter { it.marketId.isNotBlank() }
                .map { SelectionMarket(marketId = it.marketId.toLong(), selectionId = it.id) }
            ComboSelection(
                odds = firstSelection.odds,
                matchId = firstSelection.matchId,
                selectionIds = selectionsInMatch.map { it.id },
                selectionMarketIds = if (selectionMarkets.size == selectionsInMatch.size) selectionMarkets else null
            )
        }

        // The re-offer request puts the new winnings and odds in place of amount and odds, and
        // copies the bonus flags from the submitted bet.
        val requestNewBet = Bet(
            selections = requestNewSimpleSelections,
            amount = newPotentialWinnings.toDouble(),
            isFreebet = response.freebet,
            comboSelections = requestNewComboSelectionsGrouped,
            odds = newOdd.toDouble(),
            multiplusBonus = bet.multiplusBonus,
            isMultiplusBonusFreebet = bet.isMultiplusBonusFreebet,
            noTaxOnStakeBonus = bet.noTaxOnStakeBonus
        )

        // Keeps old and new odds and winnings side by side with the stake and the rebuilt request.
        val reOfferExceptionData = ReOfferData(
            type = OddsChangeType.ODDS_CHANGED,
            stake = stake,
            newOdds = newOdd,
            oldOdds = oldOdd,
            newPotentialWinnings = newPotentialWinnings,
            oldPotentialWinningsWithBonus = oldPotentialWinningsWithBonus,
            isFreebet = response.freebet,
            selectionInError = selectionInError,
            reOfferRequest = requestNewBet
        )

        return SubmitBetException(
            exceptionMode = BetPlacementError.REOFFER_ERROR,
            reOfferType = OddsChangeType.ODDS_CHANGED,
            betErrorCode = errorCode,
            betErrorMessage = errorOffer.userMessage,
            reOfferData = reOfferExceptionData
        )
    }
}
