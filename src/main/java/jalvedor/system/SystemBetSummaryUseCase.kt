/*
 * Builds the SystemState for a bet slip's system bet by chaining the injected use cases. The slip
 * is copied with its combis cleared, a template is resolved, and the system bets derived from it
 * feed winnings, validation, stake and taxes. Winnings and total stake are zeroed whenever
 * validation is not OK.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.BetValidationResult
import app.betting.MoneyFactory
import app.betting.Taxes
import app.jalvedor.state.SelectionState
import app.jalvedor.state.SystemState
import taxcalculation.CalculateTaxUseCase

class SystemBetSummaryUseCase(
        private val getSystemTemplatesUseCase: SystemTemplatesUseCase,
        private val getDefaultSystemTemplateUseCase: GetDefaultSystemTemplateUseCase,
        private val computeSystemWinningsUseCase: SystemBetWinningsCalculator,
        private val getSystemBetStatusUseCase: SystemBetValidator,
        private val computeSystemTotalStake: SystemBetStakeCalculator,
        private val getSystemBetsUseCase: SystemBetsProvider,
        private val getSystemSelectionErrorStatusUseCase: SelectionStatusResolver,
        private val getTaxesUseCase: CalculateTaxUseCase
) {

    fun getSummary(
            betSlip: BetSlip,
            settings: ZalriTix
    ): SystemState {

        // Every calculation below uses this copy, so combis on the slip never affect the system
        // result; the copy differs from the slip only in myCombis.
        val systemJalveDor = betSlip.copy(myCombis = emptyList())

        val allowedTemplates = getSystemTemplatesUseCase.getTemplates(systemJalveDor, settings)
        val defaultTemplate = getDefaultSystemTemplateUseCase.getDefault(betSlip.selections.size)

        // A stored template is kept only while still allowed; for example, Patent chosen on three
        // selections falls back to the default once a selection has an error, since getTemplates
        // then leaves it out.
        val selectedTemplate = betSlip.selectedTemplate?.takeIf {
            allowedTemplates.contains(it)
        } ?: defaultTemplate
        val systemBets = getSystemBetsUseCase.getSystemBets(systemJalveDor, selectedTemplate, settings)
        val allWinnings = computeSystemWinningsUseCase.computeSystemBetWinnings(systemJalveDor, systemBets, settings)
        val systemBetStatus = getSystemBetStatusUseCase.validate(systemJalveDor, systemBets, allWinnings, settings)

        // Winnings are computed a second time with the winnings-tax threshold and rate cleared,
        // and those amounts are what the tax use case receives.
        val winningsWithoutTax = computeSystemWinningsUseCase.computeSystemBetWinnings(systemJalveDor, systemBets, settings.copy(taxOnWinningsThreshold = null, taxOnWinningsRate = null))
        val taxes = winningsWithoutTax.mapNotNull {
            getTaxesUseCase.calculate(settings, it)
        }

        // Each tax field takes the first non-null value across the per-bet results; later,
        // differing values are ignored.
        val winningsTaxRate = taxes.firstOrNull { it.taxOnWinningsRate != null }?.taxOnWinningsRate
        val stakeTaxRate = taxes.firstOrNull { it.taxOnStakeRate != null }?.taxOnStakeRate
        val taxWinningsThreshold = taxes.firstOrNull { it.taxOnWinningsThreshold != null }?.taxOnWinningsThreshold


        // Taxes becomes null when both rates are null, even if a threshold was found;
        // userCanPlaceBet also needs a stake above zero.
        return SystemState(
                templates = allowedTemplates,
                winnings = if (systemBetStatus != BetValidationResult.OK) MoneyFactory.zero else allWinnings.fold(MoneyFactory.zero) { acc, money -> acc.add(money) },
                totalStake = if (systemBetStatus != BetValidationResult.OK) MoneyFactory.zero else computeSystemTotalStake.calculateStake(
                        systemJalveDor.systemStake,
                        systemBets
                ),
                isFreebet = systemJalveDor.isFreebet,
                betStatus = systemBetStatus,
                selections = systemJalveDor.selections.map { SelectionState(it, getSystemSelectionErrorStatusUseCase.resolveStatus(it, systemJalveDor)) },
                userCanPlaceBet = betSlip.systemStake > MoneyFactory.zero && systemBetStatus == BetValidationResult.OK,
                stake = betSlip.systemStake,
                selectedTemplate = selectedTemplate,
                taxes = Taxes(
                        taxOnWinningsRate = winningsTaxRate,
                        taxOnStakeRate = stakeTaxRate,
                        taxOnWinningsThreshold = taxWinningsThreshold
                ).takeIf { !(it.taxOnWinningsRate == null && it.taxOnStakeRate == null) }
        )

    }

}
