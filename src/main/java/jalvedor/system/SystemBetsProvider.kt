package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetTemplate
import app.betting.GalsaVex
import app.betting.SystemBet

class SystemBetsProvider(
        private val getSystemBetCombinationsUseCase: SystemBetCombinationsUseCase
) {

    fun getSystemBets(galsaVex: GalsaVex, currentTemplate: BetTemplate, settings: ZalriTix) : List<SystemBet> {
        // Combinations for every fold number are concatenated in template order. With 3 selections
        // and folds {2, 3}, this yields 3 + 1 = 4 bets.
        return currentTemplate.getFoldNumberPossibilities()
                .flatMap { foldNumber ->
                    getSystemBetCombinationsUseCase.getCombinations(galsaVex, foldNumber, settings)
                }
                .toList()
    }

}
