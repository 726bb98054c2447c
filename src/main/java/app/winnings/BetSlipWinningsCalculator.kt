/*
 * Builds the single-bet state of a slip. compute first settles whether no tax on stake applies and
 * reads the stake tax rate. It then gets each selection's winnings and error from the injected use
 * cases. Every selection is listed, but only those without an error feed the totals, the net stake
 * and the tax breakdown.
 */
package app.winnings

import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Taxes
import app.betting.isNoTaxOnStakeDisallowed
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.jalvedor.state.SingleState
import app.jalvedor.state.SuggestedSelectionState
import taxcalculation.CalculateTaxUseCase
import taxcalculation.GetTaxOnStakeRateUseCase

class BetSlipWinningsCalculator(
  private val computeWinningsUseCase: ComputeWinningsUseCase,
  private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
  private val getTaxesUseCase: CalculateTaxUseCase,
  private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
  private val computeNoTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase,
) {

  fun compute(betSlip: BetSlip, settings: ZalriTix): SingleState {
    // True unless the slip is disallowed by those settings, and also true whenever they require
    // more than one selection; missing settings count as a minimum of zero.
    val noTaxOnStake = !betSlip.isNoTaxOnStakeDisallowed(settings.noTaxOnStakeSettings) ||
      (settings.noTaxOnStakeSettings?.minimumSelectionCount ?: 0) > 1
    // With no rate the factor is 1.0, so each net stake term below equals its stake.
    val taxOnStakeRate = getTaxOnStakeRateUseCase.getRate(settings) ?: MoneyFactory.of(1.0)
    val selectionStates = betSlip.selections.map { selection ->
      val winnings = computeWinningsUseCase.computeWinnings(
        selection.odds,
        selection.stake,
        betSlip.isFreebet,
        bonus = null,
        isTaxOnStakeBonus = noTaxOnStake,
        settings = settings
      )
      // Take a rate of 0.05, stake 10, odds 2 and no winnings threshold. When noTaxOnStake is
      // false, winnings are 20 and the bonus is 10 × 0.05 × 2 = 1, giving 19 with tax. When it is
      // true, only 9.5 is played, winnings are 19 and no with-tax figure is kept.
      val noTaxOnStakeBonus = computeNoTaxOnStakeBonusUseCase.compute(selection.odds, selection.stake, settings)
      val winningsPostTax = winnings.subtract(noTaxOnStakeBonus)
      SelectionState(
        selection = selection,
        error = getSingleSelectionErrorStatusUseCase(selection, betSlip.isFreebet, settings, winnings),
        potentialWinnings = winnings,
        potentialWinningsWithTax = if (noTaxOnStake) null else winningsPostTax,
      )
    }
    // Selections with an error stay in the list but add nothing to totals or taxes.
    val validSelectionStates = selectionStates.filter { it.error == SelectionAvailability.NONE }
    // A bet can be placed only if some valid selection has a positive stake and no selection has
    // winnings over the limit.
    return SingleState(
      totalPotentialWinnings = validSelectionStates.fold(MoneyFactory.zero) { acc, next -> acc.add(MoneyFactory.orZero(next.potentialWinnings)) },
      totalPotentialWinningsWithTax = if (!noTaxOnStake) validSelectionStates.fold(MoneyFactory.zero) { acc, next -> acc.add(MoneyFactory.orZero(next.potentialWinningsWithTax)) } else null,
      totalStake = validSelectionStates
        .fold(MoneyFactory.zero) { acc, next -> acc.add(next.selection.stake) }
        .withScale(settings.winningsScalePrecision),
      totalNetStake = validSelectionStates
        .fold(MoneyFactory.zero) { acc, next ->
          val taxedStake = next.selection.stake.multiply(taxOnStakeRate)
          acc.add(taxedStake.withScale(settings.winningsScalePrecision))
        }
        .withScale(settings.winningsScalePrecision),
      selections = selectionStates,
      taxes = validSelectionStates
        .map {
          // Winnings are computed again with both tax rates cleared, so they reach
          // CalculateTaxUseCase before any tax. The first non-null rate and threshold across
          // selections are kept, and Taxes is null unless a rate was found.
          computeWinningsUseCase.computeWinnings(
            it.selection.odds,
            it.selection.stake,
            betSlip.isFreebet,
            null,
            noTaxOnStake,
            settings.copy(taxOnStakeRate = null, taxOnWinningsRate = null)
          )
        }
        .mapNotNull { winnings -> getTaxesUseCase.calculate(settings, winnings) }
        .let { flowTaxes ->
          Taxes(
            taxOnWinningsRate = flowTaxes.mapNotNull { it.taxOnWinningsRate }.firstOrNull(),
            taxOnStakeRate = flowTaxes.mapNotNull { it.taxOnStakeRate }.firstOrNull(),
            taxOnWinningsThreshold = flowTaxes.mapNotNull { it.taxOnWinningsThreshold }.firstOrNull(),
          )
        }
        .takeIf { it.taxOnWinningsRate != null || it.taxOnStakeRate != null },
      isFreebet = betSlip.isFreebet,
      userCanPlaceBet = selectionStates.any { it.error == SelectionAvailability.NONE && it.selection.stake > MoneyFactory.zero }
        && selectionStates.none { it.error == SelectionAvailability.WINNINGS_TOO_HIGH },
      suggestedSelections = betSlip.suggestedSelections.map { suggested ->
        SuggestedSelectionState(
          selection = suggested,
          previousOdds = MoneyFactory.orZero(selectionStates.firstOrNull()?.selection?.odds)
        )
      }
    )
  }
}
