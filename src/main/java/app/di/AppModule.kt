/*
 * Supplies the bet slip facades and calculators to injection code.
 */
package app.di

import app.jalvedor.JalvedorCalculatorFacade
import app.winnings.GetSingleState
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector
import cyderio.TaxDetailsFacade
import galsavex.tabs.BetSlipTabsFacade
import jalvedor.edit.BetEditFacade
import jalvedor.system.SystemBetEvaluator
import obnetro.JalveDorSummaryFactory

/**
 * Provides the slip computation facades to the app's graph; each facade reaches the shared
 * components through SharedComponentsInjector.
 */
object AppModule {

    /**
     * Each call builds a separate facade, so callers do not share one.
     */
    fun betEditFacade(): BetEditFacade = BetEditFacade()

    fun taxDetailsFacade(): TaxDetailsFacade = TaxDetailsFacade()

    fun betSlipTabsFacade(): BetSlipTabsFacade = BetSlipTabsFacade()

    /**
     * Unlike the other six functions, this constructs nothing; it returns what
     * SharedComponentsInjector holds as betSlipWinningsCalculator.
     */
    fun getSingleState(): GetSingleState = SharedComponentsInjector.betSlipWinningsCalculator

    fun jalveDorSummaryFactory(): JalveDorSummaryFactory = JalveDorSummaryFactory()

    fun jalvedorCalculatorFacade(): JalvedorCalculatorFacade = JalvedorCalculatorFacade()

    fun systemBetEvaluator(): SystemBetEvaluator = SystemBetEvaluator()
}
