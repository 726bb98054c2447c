/*
 * Builds every subset of a given size from a bet slip's selections and attaches a validation
 * result to each. Size 1 is checked per selection with the single-selection status use case, and
 * the full size is validated once as a multiple. Sizes in between recurse: each selection is
 * joined to the smaller combinations drawn only from the selections after it. Each resulting
 * subset is then validated as a multiple, using odds from MultipleOddsUseCase.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.SystemBet
import app.jalvedor.MultipleBetValidator
import app.jalvedor.MultipleOddsUseCase
import app.jalvedor.state.SelectionAvailability
import app.winnings.GetSingleSelectionErrorStatusUseCase

/**
 * Find all combinations for a size [i].
 */
class SystemBetCombinationsUseCase(
        private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
        private val getMultipleBetStatusUseCase: MultipleBetValidator,
        private val computeMultipleOddsUseCase: MultipleOddsUseCase
) {

    /**
     * Example with selections A, B, C and i = 2: A joins [B] and [C] to give [B, A] and [C, A]; B
     * joins [C] to give [C, B]; C finds no later selections and adds nothing.
     */
    fun getCombinations(betSlip: BetSlip, i: Int, settings: ZalriTix) : List<SystemBet> {
        // A non-positive size or one larger than the slip yields nothing, which also ends
        // recursion when too few selections remain after the current one.
        return if (i <= 0 || betSlip.selections.isEmpty() || betSlip.selections.size < i) {
            emptyList()
        } else if (i == 1) {
            betSlip.selections
                    .map { selection ->
                        val itemStatus = getSingleSelectionErrorStatusUseCase(selection, betSlip.isFreebet, settings)
                        // A single is OK only when its availability is NONE; every other
                        // availability is reported as MULTIPLE_NOT_COMBINABLE.
                        SystemBet(listOf(selection), when(itemStatus) {
                            SelectionAvailability.NONE -> BetValidationResult.OK
                            else -> BetValidationResult.MULTIPLE_NOT_COMBINABLE
                        })
                    }
        } else if (i == betSlip.selections.size) {
            // When the size equals the slip size, the whole slip is the only subset.
            val selections = betSlip.selections
            val betStatus = getMultipleBetStatusUseCase.validate(
                    betSlip,
                    computeMultipleOdds(betSlip, settings),
                    settings,
                    isEditBet = true
            )
            listOf(SystemBet(selections, betStatus))
        } else {
            // Drawing only from later selections means no subset is produced twice in a different
            // order. The current selection is appended last in each subset.
            betSlip.selections
                    .mapIndexed { index, currentSelection ->
                        getCombinations(
                                betSlip.copy(selections = betSlip.selections.drop(index + 1)),
                                i - 1,
                                settings
                        ).map { selectionCombination ->
                            val addedSelection = selectionCombination.selections + currentSelection
                            // The status found during recursion is replaced here. Each subset is
                            // validated as a slip copy holding only its selections, with odds
                            // computed for that same copy.
                            SystemBet(
                                    addedSelection,
                                    getMultipleBetStatusUseCase.validate(
                                            betSlip.copy(selections = addedSelection),
                                            computeMultipleOdds(betSlip.copy(selections = addedSelection), settings),
                                            settings,
                                            isEditBet = true
                                    )
                            )
                        }
                    }
                    .flatten()
                    .toList()
        }
    }

    /**
     * Only effectiveOdds is kept. It is always computed with isEditBet = true, matching the
     * validate calls above.
     */
    private fun computeMultipleOdds(betSlip: BetSlip, settings: ZalriTix) =
            computeMultipleOddsUseCase.computeMultipleOdds(betSlip, settings, isEditBet = true).effectiveOdds

}
