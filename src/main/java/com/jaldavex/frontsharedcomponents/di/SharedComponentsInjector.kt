package com.jaldavex.frontsharedcomponents.di

import jalvedor.edit.BetEditCalculator
import app.jalvedor.MultipleJalveDorEvaluator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import state.JalveDorStateHolder
import obnetro.JalveDorSummaryUseCase
import jalvedor.system.SystemBetSummaryUseCase
import galsavex.tabs.BetSlipTabsCalculator
import cyderio.TaxDetailsUseCase
import app.winnings.BetSlipWinningsCalculator

/**
 * Koin entry point of the Shared Components API.
 *
 * Koin is started with the shared components module on first access of this object,
 * and the dependencies below are resolved lazily from the root scope.
 */
object SharedComponentsInjector : KoinComponent {

    /**
     * Runs once, on first access of this object; startKoin fails if a global Koin context is
     * already started.
     */
    init {
        startKoin {
            modules(SharedComponentsModule.module())
        }
    }

    /* ---------- Singleton helpers by delegation ----------- */

    val jalveDorSummaryUseCase: JalveDorSummaryUseCase by inject()

    /**
     * Each `by inject()` resolves on first read, so a missing definition fails there, not at
     * startup.
     */
    val betSlipTabsCalculator: BetSlipTabsCalculator by inject()

    val betSlipWinningsCalculator: BetSlipWinningsCalculator by inject()

    val multipleJalveDorEvaluator: MultipleJalveDorEvaluator by inject()

    val systemBetSummaryUseCase: SystemBetSummaryUseCase by inject()

    val betEditCalculator: BetEditCalculator by inject()

    val jalveDorStateHolder: JalveDorStateHolder by inject()

    val taxDetailsUseCase: TaxDetailsUseCase by inject()

}
