/*
 * Maps a multiple bet slip and its combined odds to a single BetValidationResult. The checks run
 * top to bottom and the first match wins. Slip-wide problems (suspended, closed, too few
 * selections, conflicts, too many selections, settled selections) are therefore reported before
 * any odds or stake limit. Reordering the branches changes which result a slip with several
 * problems gets.
 */
package app.jalvedor

import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.exceedsMaximumSelections
import app.betting.hasConflictingSelections
import app.betting.hasMinimumSelections
import app.betting.hasSettledSelection
import app.betting.isAllClosed
import app.betting.isAllSuspended
import app.betting.Decimal
import app.betting.MoneyFactory

class MultipleBetValidator {
    fun validate(
        betSlip: BetSlip,
        odds: Decimal,
        settings: ZalriTix,
        isEditBet: Boolean = false,
        bet: Bet2? = null
    ): BetValidationResult = when {
        betSlip.isAllSuspended() ->
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED

        betSlip.isAllClosed() ->
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED

        !betSlip.hasMinimumSelections(bet, settings) ->
            BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION

        betSlip.hasConflictingSelections(bet) ||
            betSlip.exceedsMaximumSelections(
                settings.maximumNumberOfSelections,
                bet
            ) ->
            BetValidationResult.MULTIPLE_NOT_COMBINABLE

        betSlip.hasSettledSelection() ->
            BetValidationResult.MULTIPLE_SINGLE_ONLY

        // The maximum odds are checked before the freebet and minimum odds limits.
        odds > settings.combinedBetMaximumOdds -> BetValidationResult.ODDS_TOO_HIGH

        // Applies only to freebets, and only when a minimum freebet odds limit is set. A null
        // limit never blocks.
        betSlip.isFreebet && (settings.minimumFreebetOddsLimit?.takeIf { odds < it }?.let { true } ?: false) ->
            BetValidationResult.FREEBET_ODDS_TOO_LOW

        else -> {
            // Edit mode validates systemStake; otherwise multipleStake is validated.
            val stake = if (isEditBet) betSlip.systemStake else betSlip.multipleStake
            // Low odds are reported before any stake problem. A zero or negative stake gives
            // STAKE_IS_NULL rather than STAKE_TOO_LOW.
            when {
                (odds < settings.minimumOddsLimit) -> BetValidationResult.ODDS_TOO_LOW
                (stake <= MoneyFactory.zero) -> BetValidationResult.STAKE_IS_NULL
                (stake < settings.minimumStakeAmount) -> BetValidationResult.STAKE_TOO_LOW
                else -> BetValidationResult.OK
            }
        }
    }
}
