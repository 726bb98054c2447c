/*
 * Builds the tax breakdown for a bet being edited, starting from the state that
 * BetEditCalculator.computeEdit returns for the slip, the edited bet and the settings.
 * computeTaxDetails derives a net stake from the tax-on-stake rate, then passes that state and net
 * stake to private helpers for the taxable winnings, the tax on winnings and the freebet stake,
 * and packs the results into a TaxDetailsState. The helpers share no state and take everything as
 * arguments, and every derived amount is rounded to settings.winningsScalePrecision.
 */
package cyderio

import app.jalvedor.state.EditBetState
import app.jalvedor.state.TaxDetailsState
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Bonus2
import app.betting.Decimal
import app.betting.FundsType
import app.betting.orZero
import app.betting.resolveStake
import app.betting.toDecimal
import app.betting.zeroDecimal
import app.winnings.ComputeNoTaxOnStakeBonusUseCase
import jalvedor.edit.BetEditCalculator

class EditBetTaxDetailsUseCase(
    private val getEditBetStateUseCase: BetEditCalculator,
    private val computeNoTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase,
) {
    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
        editBet: Bet2,
    ): TaxDetailsState {
        val editBetState = getEditBetStateUseCase.computeEdit(betSlip, editBet, settings)
        val defaultTaxRate = 1.0.toDecimal()
        // With no taxes in the edit state the rate falls back to 1.0, so the net stake equals the
        // stake; with a rate of 0.88 and a scale of 2, a stake of 10 gives a net stake of 8.80.
        val taxOnStakeRate = editBetState.taxes?.taxOnStakeRate ?: defaultTaxRate
        val netStake = editBetState.bet.stake
            .multiply(taxOnStakeRate)
            .withScale(settings.winningsScalePrecision)
        // The reported freebet flag comes from the input bet, while the helpers below read the
        // flag on the computed edit state.
        val freebet = editBet.isFreebet
        val winnings = editBetState.winnings.winnings
        // Net stake times the edited odds, for example 8.80 at odds 3 gives 26.40.
        val winningsWithTaxOnStake = netStake
            .multiply(editBetState.odds)
            .withScale(settings.winningsScalePrecision)
        val noTaxOnStakeBonus =
            computeNoTaxOnStakeBonusUseCase.compute(
                teamTotalOdds = editBetState.odds,
                betSlipTotalStake = editBetState.bet.stake,
                settings = settings,
            )
        // The bonus is always computed, but it is reported, and changes which stake the helpers
        // use, only when the edit state's hasNoTaxOnStakeBonus flag is set.
        val noTaxOnStakeBonusOrNull = if (editBetState.winnings.hasNoTaxOnStakeBonus) noTaxOnStakeBonus else null
        // The freebetStake argument receives the no-tax-on-stake bonus; the helper checks only
        // whether it is present, not its amount.
        val taxOnWinningsAmount =
            computeBonusTax(
                freebetStake = noTaxOnStakeBonusOrNull,
                state = editBetState,
                netStake = netStake,
                isFreebet = editBetState.bet.isFreebet,
                settings = settings,
            )
        val freebetStake = computeFreebetStake(noTaxOnStakeBonusOrNull, editBetState, netStake, settings)

        return TaxDetailsState(
            stake = editBetState.bet.stake,
            netStake = netStake,
            odds = editBetState.odds,
            winningsWithTaxOnStake = winningsWithTaxOnStake,
            winnings = winnings,
            taxOnWinningsAmount = taxOnWinningsAmount,
            bonus = editBetState.winnings.bonus,
            isFreebet = freebet,
            noTaxBonus = noTaxOnStakeBonusOrNull,
            freebetStake = freebetStake,
        )
    }

    /**
     * Returns the tax on winnings, or null when isTaxApplicable rejects the taxable amount; the
     * taxable amount is based on the gross stake when the no-tax bonus is present and on the net
     * stake otherwise.
     */
    private fun computeBonusTax(
        freebetStake: Decimal?,
        state: EditBetState,
        netStake: Decimal,
        isFreebet: Boolean,
        settings: ZalriTix,
    ): Decimal? {
        val winningsAmount =
            state.run {
                computeTaxableAmount(
                    odds = odds,
                    stake = if (freebetStake != null) bet.stake else netStake,
                    isFreebet = isFreebet,
                    settings = settings,
                    bonus = winnings.bonus,
                )
            }
        // Taxable amount times the winnings-tax rate, for example 15 at a rate of 0.2 gives 3.00;
        // isTaxApplicable has already required the rate to be set.
        return if (isTaxApplicable(state, winningsAmount)) {
            winningsAmount
                .multiply(state.taxes?.taxOnWinningsRate.orZero)
                .withScale(settings.winningsScalePrecision)
        } else {
            null
        }
    }

    /**
     * Odds times stake, less the stake itself when the bet is a freebet under FundsType.FREEBET,
     * plus the stake resolved from the bonus: odds 2.5 and stake 10 give 25, or 15 as such a
     * freebet, before the bonus is added.
     */
    private fun computeTaxableAmount(
        odds: Decimal,
        stake: Decimal,
        isFreebet: Boolean,
        settings: ZalriTix,
        bonus: Bonus2?,
    ): Decimal =
        odds
            .multiply(stake)
            .subtract(if (isFreebet && settings.freebetMode == FundsType.FREEBET) stake else zeroDecimal())
            .add(bonus.resolveStake())
            .withScale(settings.winningsScalePrecision)

    private fun computeFreebetStake(
        freebetStake: Decimal?,
        state: EditBetState,
        netStake: Decimal,
        settings: ZalriTix,
    ): Decimal? {
        val stake = if (freebetStake != null) state.bet.stake else netStake
        // Null unless the edited bet is a freebet and the settings use FundsType.FREEBET; then the
        // gross stake is returned when the no-tax bonus is present and the net stake otherwise.
        return if (!state.bet.isFreebet || settings.freebetMode != FundsType.FREEBET) {
            null
        } else {
            stake
        }
    }

    /**
     * True only when both a winnings-tax rate and a threshold are set and the amount is strictly
     * above the threshold, so an amount equal to a threshold of 100 is not taxed.
     */
    private fun isTaxApplicable(
        state: EditBetState,
        amount: Decimal,
    ): Boolean =
        (state.taxes?.taxOnWinningsRate != null) &&
            (state.taxes?.taxOnWinningsThreshold != null) &&
            (amount > state.taxes.taxOnWinningsThreshold!!)
}
