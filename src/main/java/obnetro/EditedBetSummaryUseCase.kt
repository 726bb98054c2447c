/*
 * Builds the EditBet summary for new selections added to an existing bet. It multiplies the odds,
 * validates a copy of the slip that carries the edited bet's stake and freebet flag, and computes
 * winnings only when that check passes.
 */
package obnetro

import app.jalvedor.MultipleBetValidator
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType
import app.betting.hasUnmatchedSelection
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.hasUnpricedSelection
import app.betting.Decimal
import app.betting.MoneyFactory
import app.winnings.ComputeWinningsUseCase

public class EditedBetSummaryUseCase(
	private val getMultipleBetStatusUseCase: MultipleBetValidator,
	private val computeWinningsUseCase: ComputeWinningsUseCase,
) {
	fun computeEditedBet(betSlip: BetSlip, odds: Decimal, settings: ZalriTix, editedBet: Bet2): BetType.EditBet {
		// The slip's non-boosted odds are multiplied by the edited bet's effective odds, so 2.0 ×
		// 1.5 gives 3.0 before withScale.
		val editedOdds = odds.multiply(editedBet.odds.effectiveOdds).withScale()
		val editedSlip = betSlip.copy(isFreebet = editedBet.isFreebet, multipleStake = editedBet.stake)
		val status = getMultipleBetStatusUseCase.validate(editedSlip, editedOdds, settings, bet = editedBet)
		// Only these two results count as valid. Any other result sends empty odds and zero
		// winnings.
		val isSlipValid = status in listOf(BetValidationResult.OK, BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION)
		// The count adds both sides, so 2 edited selections and 1 new one give 3. Super-sub is
		// offered only when the new slip has an unpriced selection and the edited bet has no
		// unmatched one.
		return BetType.EditBet(
			editedBet.selections.size + betSlip.selections.size,
			if (isSlipValid) editedOdds else MoneyFactory.empty,
			if (isSlipValid) {
				computeWinningsUseCase.computeWinnings(
					editedOdds,
					editedBet.stake,
					editedBet.isFreebet,
					editedBet.winnings.bonus,
					!editedBet.winnings.hasNoTaxOnStakeBonus,
					settings,
				)
			} else {
				MoneyFactory.zero
			},
			editedBet.winnings.hasNoTaxOnStakeBonus,
			superSubAvailable = betSlip.hasUnpricedSelection() && !editedBet.hasUnmatchedSelection(),
		)
	}
}
