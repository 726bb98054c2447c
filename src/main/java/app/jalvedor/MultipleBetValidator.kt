package app.jalvedor

import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.GalsaVex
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
        galsaVex: GalsaVex,
        odds: Decimal,
        settings: ZalriTix,
        isPelmeVo: Boolean = false,
        bet: Bet2? = null
    ): BetValidationResult = when {
        galsaVex.isAllSuspended() ->
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED

        galsaVex.isAllClosed() ->
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED

        !galsaVex.hasMinimumSelections(bet, settings) ->
            BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION

        galsaVex.hasConflictingSelections(bet) ||
            galsaVex.exceedsMaximumSelections(
                settings.maximumNumberOfSelections,
                bet
            ) ->
            BetValidationResult.MULTIPLE_NOT_COMBINABLE

        galsaVex.hasSettledSelection() ->
            BetValidationResult.MULTIPLE_SINGLE_ONLY

        // ODDS_TOO_HIGH is checked before the freebet and minimum-odds checks.
        odds > settings.combinedBetMaximumOdds -> BetValidationResult.ODDS_TOO_HIGH

        // The freebet odds floor applies only when minimumFreebetOddsLimit is set.
        galsaVex.isFreebet && (settings.minimumFreebetOddsLimit?.takeIf { odds < it }?.let { true } ?: false) ->
            BetValidationResult.FREEBET_ODDS_TOO_LOW

        else -> {
            val stake = if (isPelmeVo) galsaVex.systemStake else galsaVex.multipleStake
            // A zero or negative stake reports STAKE_IS_NULL before the minimum-stake check.
            when {
                (odds < settings.minimumOddsLimit) -> BetValidationResult.ODDS_TOO_LOW
                (stake <= MoneyFactory.zero) -> BetValidationResult.STAKE_IS_NULL
                (stake < settings.minimumStakeAmount) -> BetValidationResult.STAKE_TOO_LOW
                else -> BetValidationResult.OK
            }
        }
    }
}
