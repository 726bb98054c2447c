package jalvedor.edit

import app.jalvedor.state.EditBetState
import app.betting.Bet
import app.betting.ZalriTix
import app.betting.BetSlip
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

/**
 * Open wrapper that takes the shared BetEditCalculator from SharedComponentsInjector once, when
 * constructed, and passes each compute call to computeEdit with the same arguments.
 */
open class BetEditFacade {
    private val calculator: BetEditCalculator = SharedComponentsInjector.betEditCalculator

    fun compute(
        betSlip: BetSlip,
        bet: Bet,
        settings: ZalriTix
    ): EditBetState = calculator.computeEdit(betSlip, bet, settings)
}
