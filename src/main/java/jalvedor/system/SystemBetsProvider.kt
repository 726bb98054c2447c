/*
 * Lists the combinations for every fold size the template offers, concatenated in the order the
 * template returns the sizes.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetTemplate
import app.betting.BetSlip
import app.betting.SystemBet

class SystemBetsProvider(
        private val getSystemBetCombinationsUseCase: SystemBetCombinationsUseCase
) {

    /**
     * Example: fold sizes 2 and 3 on a four-selection slip yield 6 pairs and then 4 triples; a
     * size larger than the slip adds nothing.
     */
    fun getSystemBets(betSlip: BetSlip, currentTemplate: BetTemplate, settings: ZalriTix) : List<SystemBet> {
        return currentTemplate.getFoldNumberPossibilities()
                .flatMap { foldNumber ->
                    getSystemBetCombinationsUseCase.getCombinations(betSlip, foldNumber, settings)
                }
                .toList()
    }

}
