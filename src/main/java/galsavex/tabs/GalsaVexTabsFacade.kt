package galsavex.tabs

import app.betting.GalsaVex
import app.jalvedor.state.GalsaVexTabItem
import app.jalvedor.state.TabViewState
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class GalsaVexTabsFacade {
    /**
     * Holds the calculator obtained once at construction; resolve only forwards to it.
     */
    private val calculator = SharedComponentsInjector.galsaVexTabsCalculator

    fun resolve(galsaVex: GalsaVex, selectedTab: GalsaVexTabItem, systemAvailable: Boolean): TabViewState {
        return calculator.calculate(galsaVex, selectedTab, systemAvailable)
    }
}
