/*
 * Builds the tax breakdown for single bets, where each selection carries its own odds and stake.
 * computeTaxDetails takes the slip state from BetSlipWinningsCalculator, keeps only selections
 * whose error is SelectionAvailability.NONE, and runs private list extensions over them that sum
 * per-selection amounts: winnings after tax on stake, the no-tax-on-stake bonus, the freebet stake
 * and the tax on winnings. The tax-on-stake rate comes from GetTaxOnStakeRateUseCase, and the
 * winnings-tax rate is looked up per selection from GetTaxOnWinningsRateUseCase. Totals for stake,
 * net stake and winnings are read from the slip state rather than recomputed.
 */
package cyderio

import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.jalvedor.state.TaxDetailsState
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.FundsType
import app.betting.toDecimal
import app.betting.zeroDecimal
import app.winnings.BetSlipWinningsCalculator
import app.winnings.ComputeNoTaxOnStakeBonusUseCase
import taxcalculation.GetTaxOnStakeRateUseCase
import taxcalculation.GetTaxOnWinningsRateUseCase

class SingleTaxDetailsUseCase(
    private val getSingleStateUseCase: BetSlipWinningsCalculator,
    private val getTaxOnWinningsRateUseCase: GetTaxOnWinningsRateUseCase,
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val computeNoTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase,
) {
    /**
     * Sums the no-tax-on-stake bonus of each selection; an empty list gives zero.
     */
    private fun List<SelectionState>.noTaxOnStakeAmount(settings: ZalriTix): Decimal =
        this.map { computeNoTaxOnStakeBonusUseCase.compute(it.selection.odds, it.selection.stake, settings) }
            .fold(zeroDecimal()) { acc, value -> acc.add(value) }

    /**
     * Sums the tax on winnings across selections and returns null when the total is zero or
     * negative, so selections with no rate add nothing.
     */
    private fun List<SelectionState>.winningsTax(
        freebetStake: Decimal?,
        taxOnStakeRate: Decimal,
        settings: ZalriTix,
        isFreebet: Boolean,
    ): Decimal? {
        val winnings =
            this.map {
                // Gross stake when the no-tax bonus is present, otherwise the stake scaled by the
                // tax-on-stake rate and rounded.
                val stake: Decimal =
                    if (freebetStake != null) {
                        it.selection.stake
                    } else {
                        it.selection.stake
                            .multiply(taxOnStakeRate)
                            .withScale(settings.winningsScalePrecision)
                    }
                val isFreebet2 = isFreebet && (settings.freebetMode == FundsType.FREEBET)
                val potentialWinnings =
                    it.selection.odds
                        .multiply(stake)
                        .withScale(settings.winningsScalePrecision)
                // The rate lookup receives the rounded winnings less the stake for a
                // FundsType.FREEBET freebet, and a null rate makes this selection's tax zero.
                val potentialWinningsWithFreebet =
                    potentialWinnings.subtract(if (isFreebet2) stake else zeroDecimal())

                val rate = getTaxOnWinningsRateUseCase.getRate(settings, potentialWinningsWithFreebet)
                if (rate == null) {
                    zeroDecimal()
                } else {
                    // With a stake of 9.00, odds 3 and a rate of 0.1, a freebet is taxed on 9 × 2
                    // and gives 1.80, while any other bet is taxed on 9 × 3 and gives 2.70.
                    if (isFreebet2) {
                        stake
                            .multiply(it.selection.odds.subtract(1.toDecimal()))
                            .multiply(rate)
                    } else {
                        stake
                            .multiply(it.selection.odds)
                            .multiply(rate)
                    }.withScale(settings.winningsScalePrecision)
                }
            }.fold(zeroDecimal()) { acc, value -> acc.add(value) }
        return if (winnings <= zeroDecimal()) null else winnings
    }

    /**
     * Despite its name, returns the sum of odds times net stake per selection, each product
     * rounded and the total rounded again; it feeds winningsWithTaxOnStake.
     */
    private fun List<SelectionState>.stakeTax(
        taxOnStakeRate: Decimal,
        settings: ZalriTix,
    ): Decimal =
        this
            .map { selection ->
                val netStake =
                    selection.selection.stake
                        .multiply(taxOnStakeRate)
                        .withScale(settings.winningsScalePrecision)

                selection.selection.odds
                    .multiply(netStake)
                    .withScale(settings.winningsScalePrecision)
            }.fold(zeroDecimal()) { acc, value -> acc.add(value) }
            .withScale(settings.winningsScalePrecision)

    /**
     * Sums the per-selection stakes, gross when the no-tax bonus is present and net otherwise, and
     * returns the sum only for a freebet slip under FundsType.FREEBET; an empty list then yields
     * zero, not null.
     */
    private fun List<SelectionState>.freebetTax(
        freebetStake: Decimal?,
        taxOnStakeRate: Decimal,
        isFreebet: Boolean,
        settings: ZalriTix,
    ): Decimal? {
        val freebetTax =
            map {
                val stake =
                    if (freebetStake != null) {
                        it.selection.stake
                    } else {
                        it.selection.stake
                            .multiply(taxOnStakeRate)
                            .withScale(settings.winningsScalePrecision)
                    }
                stake
            }.fold(zeroDecimal()) { acc, value -> acc.add(value) }

        return if (isFreebet && settings.freebetMode == FundsType.FREEBET) {
            freebetTax
        } else {
            null
        }
    }

    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
    ): TaxDetailsState {
        val singleState = getSingleStateUseCase.compute(betSlip, settings)
        val defaultTaxRate = 1.toDecimal()
        val taxOnStakeRate = getTaxOnStakeRateUseCase.getRate(settings) ?: defaultTaxRate
        // Only selections without an availability error count towards any of the sums below.
        val stake =
            singleState.selections
                .filter { it.error == SelectionAvailability.NONE }
        val winningsWithTaxOnStake = stake.stakeTax(taxOnStakeRate, settings)
        val noTaxOnStakeBonus = stake.noTaxOnStakeAmount(settings)
        // The bonus is reported only when the slip state has a total potential winnings with tax.
        val noTaxOnStakeBonusOrNull = if (singleState.totalPotentialWinningsWithTax == null) null else noTaxOnStakeBonus
        val freebetTax =
            stake.freebetTax(
                noTaxOnStakeBonusOrNull,
                taxOnStakeRate,
                betSlip.isFreebet,
                settings,
            )
        val winningsTax =
            stake.winningsTax(
                noTaxOnStakeBonusOrNull,
                taxOnStakeRate,
                settings,
                betSlip.isFreebet,
            )

        // Odds are filled in only when exactly one valid selection remains; with none or several
        // they are null.
        return TaxDetailsState(
            stake = singleState.totalStake,
            netStake = singleState.totalNetStake,
            odds = if (stake.size == 1) stake.first().selection.odds else null,
            winningsWithTaxOnStake = winningsWithTaxOnStake,
            winnings = singleState.totalPotentialWinnings,
            taxOnWinningsAmount = winningsTax,
            isFreebet = singleState.isFreebet,
            noTaxBonus = noTaxOnStakeBonusOrNull,
            freebetStake = freebetTax,
        )
    }
}
