/*
 * Produces the tax breakdown for a multiple bet from the slip state that
 * MultipleJalveDorEvaluator.evaluateBetSlip computes, using the combined effective odds and the
 * slip stake. computeTaxDetails derives the net stake first, then passes it with the state to
 * private helpers for the taxable winnings, the tax on winnings and the freebet stake. The
 * no-tax-on-stake bonus is computed once and, when the state's winnings flag allows it, is both
 * reported and used to pick the gross stake over the net stake in those helpers. All derived
 * amounts are rounded to settings.winningsScalePrecision.
 */
package cyderio

import app.jalvedor.MultipleJalveDorEvaluator
import app.jalvedor.state.MultipleState
import app.jalvedor.state.TaxDetailsState
import app.betting.Bonus2
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.FundsType
import app.betting.orZero
import app.betting.resolveStake
import app.betting.toDecimal
import app.betting.zeroDecimal
import app.winnings.ComputeNoTaxOnStakeBonusUseCase

/**
 * Tax popup for a multiple bet, based on the combined odds and stake that MultipleJalveDorEvaluator
 * returns.
 */
class MultipleTaxDetailsUseCase(
    private val getMultipleStateUseCase: MultipleJalveDorEvaluator,
    private val computeNoTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase,
) {
    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
    ): TaxDetailsState {
        val slipState = getMultipleStateUseCase.evaluateBetSlip(betSlip, settings)
        val defaultTaxRate = 1.0.toDecimal()
        // Without configured taxes the rate is 1.0 and the net stake equals the stake; a stake of
        // 20 at a rate of 0.9 gives 18.00.
        val taxOnStakeRate = slipState.taxes?.taxOnStakeRate ?: defaultTaxRate
        val netStake = slipState.stake
            .multiply(taxOnStakeRate)
            .withScale(settings.winningsScalePrecision)
        val winnings = slipState.multipleWinnings.winnings
        // Net stake times the effective odds, for example 18.00 at effective odds 4 gives 72.00.
        val winningsWithTaxOnStake = netStake
            .multiply(slipState.multipleOdds.effectiveOdds)
            .withScale(settings.winningsScalePrecision)
        val noTaxOnStakeBonus =
            computeNoTaxOnStakeBonusUseCase.compute(
                teamTotalOdds = slipState.multipleOdds.effectiveOdds,
                betSlipTotalStake = slipState.stake,
                settings = settings,
            )
        // Kept only when multipleWinnings.hasNoTaxOnStakeBonus is set; otherwise it is null both
        // in the result and in the helpers.
        val noTaxOnStakeBonusOrNull = if (slipState.multipleWinnings.hasNoTaxOnStakeBonus) noTaxOnStakeBonus else null
        // The freebet flag for the tax comes from the bet slip, while the freebet stake and the
        // reported flag come from the evaluated slip state.
        val taxOnWinningsAmount =
            computeBonusTax(
                freebetStake = noTaxOnStakeBonusOrNull,
                state = slipState,
                netStake = netStake,
                isFreebet = betSlip.isFreebet,
                settings = settings,
            )
        val freebetStake = computeFreebetStake(noTaxOnStakeBonusOrNull, slipState, netStake, settings)

        return TaxDetailsState(
            stake = slipState.stake,
            netStake = netStake,
            odds = slipState.multipleOdds.effectiveOdds,
            winningsWithTaxOnStake = winningsWithTaxOnStake,
            winnings = winnings,
            taxOnWinningsAmount = taxOnWinningsAmount,
            bonus = slipState.multipleWinnings.bonus,
            isFreebet = slipState.isFreebet,
            noTaxBonus = noTaxOnStakeBonusOrNull,
            freebetStake = freebetStake,
        )
    }

    /**
     * Tax on winnings for the multiple, or null when no rate or threshold is set or the taxable
     * amount does not exceed the threshold.
     */
    private fun computeBonusTax(
        freebetStake: Decimal?,
        state: MultipleState,
        netStake: Decimal,
        isFreebet: Boolean,
        settings: ZalriTix,
    ): Decimal? {
        val winningsAmount =
            state.run {
                // Uses the gross slip stake when the no-tax bonus is present and the net stake
                // otherwise.
                computeTaxableAmount(
                    odds = multipleOdds.effectiveOdds,
                    stake = if (freebetStake != null) stake else netStake,
                    isFreebet = isFreebet,
                    settings = settings,
                    bonus = multipleWinnings.bonus,
                )
            }
        // For example, a taxable amount of 60 over a threshold of 50 at a rate of 0.1 yields 6.00.
        return if (isTaxApplicable(state, winningsAmount)) {
            winningsAmount
                .multiply(state.taxes?.taxOnWinningsRate.orZero)
                .withScale(settings.winningsScalePrecision)
        } else {
            null
        }
    }

    /**
     * Odds times stake, minus the stake for a freebet in FundsType.FREEBET mode, plus the bonus
     * stake, then rounded; odds 4 and a stake of 18 give 72, or 54 as such a freebet.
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
        state: MultipleState,
        netStake: Decimal,
        settings: ZalriTix,
    ): Decimal? {
        val stake = if (freebetStake != null) state.stake else netStake
        // Only a freebet slip state under FundsType.FREEBET yields a value: the gross stake when
        // the no-tax bonus is present and the net stake otherwise.
        return if (!state.isFreebet || settings.freebetMode != FundsType.FREEBET) {
            null
        } else {
            stake
        }
    }

    /**
     * Both the rate and the threshold must be set, and the amount must be strictly greater than
     * the threshold.
     */
    private fun isTaxApplicable(
        state: MultipleState,
        amount: Decimal,
    ): Boolean =
        (state.taxes?.taxOnWinningsRate != null) &&
            (state.taxes?.taxOnWinningsThreshold != null) &&
            (amount > state.taxes?.taxOnWinningsThreshold!!)
}
