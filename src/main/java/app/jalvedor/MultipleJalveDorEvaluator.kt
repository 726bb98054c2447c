/*
 * Turns a BetSlip and its ZalriTix settings into one MultipleState for a multiple bet.
 * evaluateBetSlip first computes the combined odds. It then builds per-selection states with
 * optional boosted odds, MyCombi states, winnings, a validation result and taxes. computeBetStatus
 * and the canPlaceBet extension decide the final status and whether placing is allowed. Nothing is
 * kept between calls: each result comes only from the arguments and the injected use cases.
 */
package app.jalvedor

import app.jalvedor.state.MultipleState
import app.jalvedor.state.MyCombiState
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.betting.BetError
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory
import app.betting.MultipleOdds
import app.betting.MultipleWinnings
import app.betting.MyCombiError
import app.betting.SelectionStatus
import app.betting.hasSameEventInSlip
import app.betting.isAboveMinimumOdds
import app.betting.isSelectionInSlip
import app.betting.matchesSlip
import taxcalculation.CalculateTaxUseCase

class MultipleJalveDorEvaluator(
    private val computeMultipleOddsUseCase: MultipleOddsUseCase,
    private val computeMultipleWinnings: BettingResultUseCase,
    private val getMultipleBetStatusUseCase: MultipleBetValidator,
    private val getTaxesUseCase: CalculateTaxUseCase,
    private val getMultipleSelectionErrorStatusUseCase: SelectionStatusResolver,
    private val computeSelectionBoostedOddsUseCase: ComputeSelectionBoostedOddsUseCase,
    private val getBonusPercentageUseCase: GetBonusPercentageUseCase,
) {
    fun evaluateBetSlip(
        betSlip: BetSlip,
        settings: ZalriTix,
    ): MultipleState {
        // Computed once and reused: its nonBoostedOdds feed each selection's boost below, and
        // computeBetStatus compares its boostedOdds against nonBoostedOdds.
        val boostedOdds =
            computeMultipleOddsUseCase.computeMultipleOdds(
                betSlip = betSlip,
                settings = settings,
            )
        // Selections that count toward the boost. A selection stays only if it is VALID,
        // isSelectionInSlip and hasSameEventInSlip are both false, and isAboveMinimumOdds passes.
        // The list's size picks the bonus step.
        val eligibleSelections =
            betSlip.selections
                .filter { it.status == SelectionStatus.VALID }
                .filterNot { it.isSelectionInSlip(betSlip) }
                .filterNot { it.hasSameEventInSlip(betSlip) }
                .filter { it.isAboveMinimumOdds(settings) }
        // One SelectionState for each selection whose isSelectionInSlip is false. Invalid
        // selections stay in the list with an error from the resolver.
        val selectionsStates =
            betSlip.selections
                .filterNot { it.isSelectionInSlip(betSlip) }
                .map { selection ->
                    val error =
                        getMultipleSelectionErrorStatusUseCase.resolve(
                            selection = selection,
                            betSlip = betSlip,
                            settings = settings,
                        )
                    // The first matching guard yields null, so a boost appears only when boosts
                    // are enabled, the slip is not a freebet and the eligible count reaches the
                    // template minimum. Example: with minNumberOfSelection 3 and two eligible
                    // selections, every selection gets null. A null from getBonusStep also gives
                    // null.
                    val selectionBoostedOdds =
                        when {
                            !settings.isMultiBoostedOddsEnabled -> null
                            eligibleSelections.size < settings.boostTemplate.minNumberOfSelection -> null
                            betSlip.isFreebet -> null
                            selection.status != SelectionStatus.VALID -> null
                            !selection.isAboveMinimumOdds(settings) -> null
                            selection.hasSameEventInSlip(betSlip) -> null
                            else ->
                                getBonusPercentageUseCase.getBonusStep(
                                    selectionCount = eligibleSelections.size,
                                    settings = settings,
                                )?.let { bonusPercentage ->
                                    computeSelectionBoostedOddsUseCase.computeBoostedOdds(
                                        odds = selection.odds,
                                        bonusStep = bonusPercentage,
                                        eligibleToBoostedOddsSelections = eligibleSelections,
                                        nonBoostedOdds = boostedOdds.nonBoostedOdds,
                                    )
                                }
                        }
                    SelectionState(
                        selection = selection,
                        error = error,
                        boostedOdds = selectionBoostedOdds,
                    )
                }
        // mapNotNull drops a MyCombi when no slip selection carries one of its ids, or when the
        // first match has no event.
        val myCombis =
            betSlip.myCombis.mapNotNull { myCombi ->
                val selections = betSlip.selections.filter { it.id in myCombi.selectionIds }
                // The event comes from the first matching selection, in slip order.
                val event = selections.firstOrNull()?.event
                event?.let {
                    val isSubscription90 =
                        myCombi.status == DefaultTaxPolicy.instance &&
                            myCombi.matchesSlip(betSlip)
                    // When the status equals DefaultTaxPolicy.instance and matchesSlip is true,
                    // the state carries SUPER_SUB_NOT_ELIGIBLE instead. canPlaceBet still accepts
                    // that error.
                    val error =
                        if (isSubscription90) {
                            MyCombiError(BetError.SUPER_SUB_NOT_ELIGIBLE)
                        } else {
                            myCombi.status
                        }
                    MyCombiState(
                        event = event,
                        odds = myCombi.odds,
                        selections = selections,
                        status = error,
                    )
                }
            }
        val winnings =
            computeMultipleWinnings.computeBettingResult(
                betSlip = betSlip,
                settings = settings,
            )
        // Validation uses the winnings computed with the full settings, so the maximum winnings
        // limit is checked against them.
        val validity = computeBetStatus(betSlip, settings, boostedOdds, winnings)
        // Winnings recomputed with two settings cleared, used as the base for the taxes
        val winningsWithoutBonus =
            computeMultipleWinnings.computeBettingResult(
                betSlip =
                    betSlip,
                settings =
                    settings.copy(
                        taxOnWinningsRate = null,
                        taxOnWinningsThreshold = null,
                    ),
            )
        // Taxes are computed whatever the validation result, unlike the winnings returned below.
        val calculatedTax =
            getTaxesUseCase.calculate(
                settings = settings,
                potentialWinnings = winningsWithoutBonus.winnings,
            )
        // Winnings are exposed only for OK or STAKE_IS_NULL. Any other result replaces them with
        // an empty MultipleWinnings.
        val winningsWithoutTax =
            if (validity == BetValidationResult.OK ||
                validity == BetValidationResult.STAKE_IS_NULL
            ) {
                winnings
            } else {
                MultipleWinnings()
            }
        val stake = betSlip.multipleStake
        val isFreebet = betSlip.isFreebet

        // STAKE_IS_NULL still shows winnings but blocks placing. Placing needs a stake above zero,
        // an OK result, and every selection and MyCombi accepted.
        val canPlaceBet =
            stake > MoneyFactory.zero &&
                validity == BetValidationResult.OK &&
                selectionsStates.canPlaceBet(myCombiStates = myCombis)

        return MultipleState(
            selections = selectionsStates,
            myCombis = myCombis,
            multipleOdds = boostedOdds,
            multipleWinnings = winningsWithoutTax,
            betStatus = validity,
            stake = stake,
            isFreebet = isFreebet,
            taxes = calculatedTax,
            userCanPlaceBet = canPlaceBet,
        )
    }

    private fun computeBetStatus(
        betSlip: BetSlip,
        settings: ZalriTix,
        boostedOdds: MultipleOdds,
        winnings: MultipleWinnings,
    ): BetValidationResult {
        // The winnings limit is checked first, then the boost amount. Only if both pass does the
        // validator decide, using effectiveOdds.
        return when {
            settings.maximumWinningsLimit != null &&
                winnings.winnings > settings.maximumWinningsLimit -> {
                BetValidationResult.WINNINGS_TOO_HIGH
            }
            // The boost amount is (boostedOdds minus nonBoostedOdds) times stake. Example: boosted
            // 5.0, plain 4.0 and stake 10 give 10, so with maxBoostAmount 8 the result is
            // MULTIPLE_BOOST_AMOUNT_EXCEEDED. This check is skipped when either value is null.
            boostedOdds.boostedOdds != null &&
                settings.boostTemplate.maxBoostAmount != null &&
                boostedOdds.boostedOdds
                    .subtract(boostedOdds.nonBoostedOdds)
                    .times(betSlip.multipleStake) > settings.boostTemplate.maxBoostAmount -> {
                BetValidationResult.MULTIPLE_BOOST_AMOUNT_EXCEEDED
            }
            else -> {
                getMultipleBetStatusUseCase.validate(
                    betSlip = betSlip,
                    odds = boostedOdds.effectiveOdds,
                    settings = settings,
                )
            }
        }
    }

    /**
     * The receiver is the list of selection states, and the result is true only if all three
     * checks pass. Each MyCombi status must equal DefaultTaxPolicy.instance or a MyCombiError
     * built from SUPER_SUB_NOT_ELIGIBLE, compared with ==.
     */
    private fun List<SelectionState>.canPlaceBet(myCombiStates: List<MyCombiState>): Boolean {
        val selectionsStatus = myCombiStates.map { it.status }
        // [SUPER_SUB_NOT_ELIGIBLE] still allows placing the bet
        val subscription90NotEligible = MyCombiError(BetError.SUPER_SUB_NOT_ELIGIBLE)
        return selectionsStatus.all {
            it == DefaultTaxPolicy.instance || it == subscription90NotEligible
        } &&
            // The selections of every MyCombi must be valid too
            myCombiStates
                .flatMap { it.selections }
                .all { it.status == SelectionStatus.VALID } &&
            if (isEmpty()) {
                true
            } else {
                // Each selection must be VALID and must not carry MY_COMBI_NOT_ELIGIBLE. An empty
                // selection list passes.
                all {
                    it.selection.status == SelectionStatus.VALID &&
                        it.error != SelectionAvailability.MY_COMBI_NOT_ELIGIBLE
                }
            }
    }
}
