/*
 * Turns a bet slip and settings into a SystemState by delegating to the SystemBetSummaryUseCase,
 * which is read from SharedComponentsInjector once when the evaluator is constructed.
 */
package jalvedor.system

import app.jalvedor.state.SystemState
import app.betting.ZalriTix
import app.betting.BetSlip
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class SystemBetEvaluator {
    private val systemBetSummaryUseCase: SystemBetSummaryUseCase

    init {
        systemBetSummaryUseCase = SharedComponentsInjector.systemBetSummaryUseCase
    }

    fun evaluate(betSlip: BetSlip, settings: ZalriTix): SystemState =
            systemBetSummaryUseCase.getSummary(betSlip, settings)
}
