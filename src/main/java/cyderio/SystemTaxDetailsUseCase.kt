/*
 * Builds the tax breakdown for a system bet by comparing the winnings from SystemBetSummaryUseCase
 * with winnings recomputed for the same system bets without any tax on winnings. computeTaxDetails
 * gets the summary, asks SystemBetsProvider for the bets of the selected template, and passes them
 * to SystemBetWinningsCalculator under settings whose winnings-tax rate and threshold are cleared.
 * The gap between the recomputed total, less any freebet stake, and the summary winnings is
 * reported as the tax on winnings.
 */
package cyderio

import app.jalvedor.state.TaxDetailsState
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.FundsType
import app.betting.toDecimal
import app.betting.zeroDecimal
import jalvedor.system.SystemBetSummaryUseCase
import jalvedor.system.SystemBetWinningsCalculator
import jalvedor.system.SystemBetsProvider

class SystemTaxDetailsUseCase(
    private val getSystemStateUseCase: SystemBetSummaryUseCase,
    private val computeSystemWinningsUseCase: SystemBetWinningsCalculator,
    private val getSystemBetsUseCase: SystemBetsProvider,
) {
    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
    ): TaxDetailsState {
        val systemState = getSystemStateUseCase.getSummary(betSlip, settings)

        val defaultTaxRate = 1.0.toDecimal()
        val taxOnStakeRate = systemState.taxes?.taxOnStakeRate ?: defaultTaxRate
        val winnings = systemState.winnings

        // From here on betSlip means the copy with myCombis emptied, used both for the bet list
        // and for the recomputed winnings.
        val betSlip = betSlip.copy(myCombis = emptyList())
        val systemBets =
            getSystemBetsUseCase.getSystemBets(
                betSlip = betSlip,
                currentTemplate = systemState.selectedTemplate,
                settings = settings,
            )
        val validSystemBets = systemBets.filter { it.betStatus == BetValidationResult.OK }
        // Adds the summary's per-bet stake once for each valid bet, each time scaled by the
        // tax-on-stake rate: three valid bets at a stake of 2 and a rate of 0.9 give 5.40.
        val netStake =
            validSystemBets
                .map { systemState.stake }
                .fold(zeroDecimal()) { acc, stake ->
                    acc.add(
                        stake
                            .multiply(taxOnStakeRate)
                            .withScale(settings.winningsScalePrecision),
                    )
                }

        val taxOnWinningsRateNotReached =
            settings.copy(
                taxOnWinningsThreshold = null,
                taxOnWinningsRate = null,
            )
        // Freebet handling is switched off for this recomputation, and the freebet stake is
        // subtracted afterwards instead.
        val totalPotentialSystemWinningsWithIgnoreFreebets =
            computeSystemWinningsUseCase.computeSystemBetWinnings(
                betSlip = betSlip.copy(isFreebet = false),
                systemBets = systemBets,
                settings = taxOnWinningsRateNotReached,
            )
        // Zero when the summary status is not OK, which in turn makes the tax-on-winnings amount
        // null.
        val potentialWinningsWithTaxOnStake =
            when (systemState.betStatus) {
                BetValidationResult.OK ->
                    totalPotentialSystemWinningsWithIgnoreFreebets.fold(zeroDecimal()) { acc, value -> acc.add(value) }
                else -> zeroDecimal()
            }
        val freebetStake =
            if (betSlip.isFreebet && settings.freebetMode == FundsType.FREEBET) netStake else zeroDecimal()
        val totalStake = systemState.totalStake

        // For example, a recomputed total of 50, no freebet stake and summary winnings of 45 give
        // a tax of 5; if the summary winnings equal 50, the tax is null.
        val computedPotentialWinningsWithTax =
            if (potentialWinningsWithTaxOnStake > zeroDecimal() &&
                winnings != potentialWinningsWithTaxOnStake.subtract(freebetStake)
            ) {
                potentialWinningsWithTaxOnStake
            } else {
                null
            }

        val taxOnWinningsAmount =
            computedPotentialWinningsWithTax?.subtract(freebetStake)?.subtract(winnings)
        val freebetStakeOrNull = if (freebetStake > zeroDecimal()) freebetStake else null

        return TaxDetailsState(
            stake = totalStake,
            netStake = netStake,
            winningsWithTaxOnStake = potentialWinningsWithTaxOnStake,
            winnings = winnings,
            taxOnWinningsAmount = taxOnWinningsAmount,
            isFreebet = systemState.isFreebet,
            freebetStake = freebetStakeOrNull,
        )
    }
}
