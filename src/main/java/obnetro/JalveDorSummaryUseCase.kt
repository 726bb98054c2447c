/*
 * Chooses the BetType shown for a bet slip. computeSummary first gathers tax-on-stake eligibility,
 * the multiple odds, whether the bonus applies and the multiple validation result. buildSummary
 * then tests cases in a fixed order: edited bet, empty slip, single selection, single MyCombi, and
 * finally Multiple or Singles by validation result. The order matters: an edited bet takes
 * priority even over an empty slip.
 */
package obnetro

import app.jalvedor.BonusEligibility
import app.jalvedor.MultipleBetValidator
import app.jalvedor.MultipleOddsUseCase
import app.jalvedor.state.SelectionAvailability
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.hasUnpricedSelection
import app.betting.isNoTaxOnStakeDisallowed
import app.betting.MoneyFactory
import app.betting.MultipleOdds
import app.winnings.GetSingleSelectionErrorStatusUseCase

public class JalveDorSummaryUseCase(
	private val computeMultipleOddsUseCase: MultipleOddsUseCase,
	private val getMultipleBetStatusUseCase: MultipleBetValidator,
	private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
	private val getEditBetBannerUseCase: EditedBetSummaryUseCase,
	private val checkIsAvailableForMultiPlusUseCase: BonusEligibility,
) {
	private fun buildSummary(
		betSlip: BetSlip,
		validationResult: BetValidationResult,
		odds: MultipleOdds,
		settings: ZalriTix,
		editedBet: Bet2?,
		noTaxOnStakeDisallowed: Boolean,
		showBonusTax: Boolean,
	): BetType {
		// Once a bet is being edited, validation and selection count here are ignored, and the
		// non-boosted odds go to the edit calculation.
		if (editedBet != null) {
			return getEditBetBannerUseCase.computeEditedBet(betSlip, odds.nonBoostedOdds, settings, editedBet)
		} else if (betSlip.selections.isEmpty()) {
			return BetType.NoBetType
		} else if (betSlip.selections.size == 1) {
			// With exactly one selection, last() is that selection.
			val selection = betSlip.selections.last()
			val selectionStatus = getSingleSelectionErrorStatusUseCase(selection, false, settings)
			// Any other availability still gives a Single, but with empty odds.
			val isDisplaySingleBet = selectionStatus in listOf(
				SelectionAvailability.NONE,
				SelectionAvailability.STAKE_TOO_LOW,
				SelectionAvailability.SUSPENDED,
				SelectionAvailability.ODDS_TOO_LOW,
			)
			return BetType.Single(
				selection.marketName,
				selection.status,
				if (isDisplaySingleBet) selection.odds else MoneyFactory.empty,
				selection.selectionName,
				isWithinLimits(settings, noTaxOnStakeDisallowed),
				superSubAvailable = betSlip.hasUnpricedSelection(),
			)
		} else if (betSlip.myCombis.size == 1) {
			val myCombi = betSlip.myCombis.last()
			// Every selection must belong to the event of the single MyCombi
			val hasOnlySelectionsFromMyCombi = betSlip.selections.all { it.event.id == myCombi.eventId }
			// If either check fails, control falls through to the Multiple or Singles choice
			// below. So does any slip with two or more selections and a MyCombi count other than
			// one.
			if (hasOnlySelectionsFromMyCombi && validationResult in listOf(
					BetValidationResult.STAKE_IS_NULL,
					BetValidationResult.OK,
				)
			) {
				return BetType.MyCombi(
					betSlip.selections.size,
					myCombi.odds,
					collectSelectionOdds(betSlip),
					isWithinLimits(settings, noTaxOnStakeDisallowed),
					superSubAvailable = betSlip.hasUnpricedSelection(),
				)
			}
		}
		// These seven results give Multiple and any other result gives Singles. ODDS_TOO_HIGH and
		// MULTIPLE_LESS_THAN_TWO_VALID_SELECTION still give Multiple, but the inner check leaves
		// their odds empty.
		return if (validationResult in listOf(
				BetValidationResult.STAKE_IS_NULL,
				BetValidationResult.OK,
				BetValidationResult.ODDS_TOO_HIGH,
				BetValidationResult.FREEBET_ODDS_TOO_LOW,
				BetValidationResult.ODDS_TOO_LOW,
				BetValidationResult.STAKE_TOO_LOW,
				BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
			)
		) {
			// The bonus tax is shown only when the bonus applies and the slip is not a freebet.
			BetType.Multiple(
				betSlip.selections.size,
				if (validationResult in listOf(
						BetValidationResult.STAKE_IS_NULL,
						BetValidationResult.OK,
						BetValidationResult.STAKE_TOO_LOW,
						BetValidationResult.ODDS_TOO_LOW,
						BetValidationResult.FREEBET_ODDS_TOO_LOW,
					)
				) {
					odds.effectiveOdds
				} else {
					MoneyFactory.empty
				},
				collectSelectionOdds(betSlip),
				!noTaxOnStakeDisallowed,
				showBonusTax && !betSlip.isFreebet,
				betSlip.hasUnpricedSelection(),
			)
		} else {
			BetType.Singles(
				betSlip.selections.size,
				collectSelectionOdds(betSlip),
				isWithinLimits(settings, noTaxOnStakeDisallowed),
				superSubAvailable = betSlip.hasUnpricedSelection(),
			)
		}
	}
	private fun collectSelectionOdds(betSlip: BetSlip) = betSlip.selections.map { it.selectionName }
	/**
	 * True only when tax-on-stake is allowed and the minimum selection count is 0 or 1, with
	 * missing settings counted as 0. A minimum of 2 gives false even when tax-on-stake is allowed.
	 */
	private fun isWithinLimits(settings: ZalriTix, noTaxOnStakeDisallowed: Boolean): Boolean {
		val minimumSize = settings.noTaxOnStakeSettings?.minimumSelectionCount ?: 0
		return !noTaxOnStakeDisallowed && minimumSize <= 1
	}
	fun computeSummary(betSlip: BetSlip, settings: ZalriTix, editedBet: Bet2?): BetType {
		val noTaxOnStakeDisallowed = betSlip.isNoTaxOnStakeDisallowed(settings.noTaxOnStakeSettings)
		// Must run before validate, which takes these effective odds. Odds are filtered by minimum
		// odds only while a bet is being edited.
		val multipleOdds = computeMultipleOddsUseCase.computeMultipleOdds(
			betSlip,
			settings,
			filterByMinOdds = editedBet != null,
		)
		val showBonusTax = checkIsAvailableForMultiPlusUseCase.isBonusApplicable(betSlip, settings)
		val multipleValidation = getMultipleBetStatusUseCase.validate(betSlip, multipleOdds.effectiveOdds, settings)
		return buildSummary(betSlip, multipleValidation, multipleOdds, settings, editedBet, noTaxOnStakeDisallowed, showBonusTax)
	}
}
