/*
 * Chooses the bonus step from a boost template for a given number of selections.
 */
package app.jalvedor

import app.betting.ZalriTix
import app.betting.Percentage

class GetBonusPercentageUseCase {
    // Highest bonus step reachable with the given number of selections.
    fun getBonusStep(selectionCount: Int, settings: ZalriTix): Percentage? =
        settings.boostTemplate.let { boostTemplate ->
            boostTemplate.percentages
                .sortedWith(comparator = Comparator { percentage1, percentage2 ->
                    percentage1.numberOfSelections.compareTo(percentage2.numberOfSelections)
                })
                .filter { percentage ->
                    percentage.numberOfSelections in boostTemplate.minNumberOfSelection..selectionCount
                }.maxByOrNull { it.numberOfSelections }
        }
}
