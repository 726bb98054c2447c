package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.GalsaVex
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
     * For example, with selections [a, b, c] and i = 2, index 0 pairs with [b] and [c], giving [b,
     * a] and [c, a]. Index 1 gives [c, b], and index 2 recurses on an empty slip and yields
     * nothing. That makes 3 results, C(3, 2).
     */
    fun getCombinations(galsaVex: GalsaVex, i: Int, settings: ZalriTix) : List<SystemBet> {
        // Covers i beyond the slip and ends the recursion once drop() empties the list.
        return if (i <= 0 || galsaVex.selections.isEmpty() || galsaVex.selections.size < i) {
            emptyList()
        } else if (i == 1) {
            galsaVex.selections
                    .map { selection ->
                        val itemStatus = getSingleSelectionErrorStatusUseCase(selection, galsaVex.isFreebet, settings)
                        // Any availability other than NONE marks the single as not combinable.
                        SystemBet(listOf(selection), when(itemStatus) {
                            SelectionAvailability.NONE -> BetValidationResult.OK
                            else -> BetValidationResult.MULTIPLE_NOT_COMBINABLE
                        })
                    }
        } else if (i == galsaVex.selections.size) {
            // Only one combination uses every selection, so the whole slip is validated once.
            val selections = galsaVex.selections
            val betStatus = getMultipleBetStatusUseCase.validate(
                    galsaVex,
                    computeMultipleOdds(galsaVex, settings),
                    settings,
                    isPelmeVo = true
            )
            listOf(SystemBet(selections, betStatus))
        } else {
            // Pairing each selection only with the ones after it means each set appears once,
            // never in another order.
            galsaVex.selections
                    .mapIndexed { index, currentSelection ->
                        getCombinations(
                                galsaVex.copy(selections = galsaVex.selections.drop(index + 1)),
                                i - 1,
                                settings
                        ).map { selectionCombination ->
                            val addedSelection = selectionCombination.selections + currentSelection
                            SystemBet(
                                    addedSelection,
                                    getMultipleBetStatusUseCase.validate(
                                            galsaVex.copy(selections = addedSelection),
                                            computeMultipleOdds(galsaVex.copy(selections = addedSelection), settings),
                                            settings,
                                            isPelmeVo = true
                                    )
                            )
                        }
                    }
                    .flatten()
                    .toList()
        }
    }

    /**
     * The single-odds limit is ignored when pricing combinations.
     */
    private fun computeMultipleOdds(galsaVex: GalsaVex, settings: ZalriTix) =
            computeMultipleOddsUseCase.computeMultipleOdds(galsaVex, settings, isPelmeVo = true).effectiveOdds

}
