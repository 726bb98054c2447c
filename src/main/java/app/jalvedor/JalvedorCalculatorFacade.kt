/*
 * Thin open entry point that takes the evaluator from SharedComponentsInjector when constructed
 * and forwards each calculate call to evaluateBetSlip.
 */
package app.jalvedor

import app.betting.ZalriTix
import app.betting.BetSlip
import app.jalvedor.state.MultipleState
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class JalvedorCalculatorFacade {

    private val calculator: MultipleJalveDorEvaluator =
        SharedComponentsInjector.multipleJalveDorEvaluator

    fun calculate(betSlip: BetSlip, settings: ZalriTix): MultipleState {
        return calculator.evaluateBetSlip(betSlip, settings)
    }
}
