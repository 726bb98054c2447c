package com.jaldavex.galsavex.core.ui.widget.keyboard

import io.reactivex.Observable
import app.bet.model.DoubleArrayParser
import suggestedstakes.SuggestedStakesRepository

class SuggestedStakesProvider(
    private val suggestedStakesRepository: SuggestedStakesRepository,
    private val sportPredefinedStakes: DoubleArrayParser
) {

    fun getPredefinedStakes(betType: String) =
        sportPredefinedStakes.parse(betType)

    /**
     * The repository is queried when this is called, not on subscription.
     */
    fun suggestStakes(betType: String, predefinedStakes: Array<Double>) =
        Observable.just(suggestedStakesRepository.getSuggestedStakes(betType))
            .map { suggestedStakes ->
                mergeStakes(
                    suggestedStakes,
                    predefinedStakes
                )
            }

    // Replaces each predefined stake by the suggested one at the same index unless that value
    // was already predefined, then sorts the given array in place and returns it.
    private fun mergeStakes(suggestedStakes: List<Double>, predefinedStakes: Array<Double>): Array<Double> {
        // Snapshot of the original values, so the check below ignores stakes already replaced
        // earlier in this loop.
        val initialStakes = listOf(*predefinedStakes)
        for (i in 0 until predefinedStakes.size) {
            // Extra suggestions beyond the predefined count are dropped, and predefined slots with
            // no suggestion keep their value. Example: predefined [5, 10, 20], suggested [10, 15]
            // gives [5, 15, 20].
            if (i < suggestedStakes.size) {
                var stake = suggestedStakes[i]
                if (initialStakes.contains(stake)) {
                    stake = predefinedStakes[i]
                }
                predefinedStakes[i] = stake
            }
        }
        predefinedStakes.sort()
        return predefinedStakes
    }
}
