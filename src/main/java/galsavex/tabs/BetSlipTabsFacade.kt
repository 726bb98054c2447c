/*
 * Resolves the slip's tab state through the shared BetSlipTabsCalculator, which it reads from
 * SharedComponentsInjector once, when the facade is built.
 */
package galsavex.tabs

import app.betting.BetSlip
import app.jalvedor.state.BetSlipTabItem
import app.jalvedor.state.TabViewState
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class BetSlipTabsFacade {
    private val calculator = SharedComponentsInjector.betSlipTabsCalculator

    fun resolve(betSlip: BetSlip, selectedTab: BetSlipTabItem, systemAvailable: Boolean): TabViewState {
        return calculator.calculate(betSlip, selectedTab, systemAvailable)
    }
}
