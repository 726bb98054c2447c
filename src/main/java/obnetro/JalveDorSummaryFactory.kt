/*
 * A thin open wrapper whose summarize passes its arguments to the jalveDorSummaryUseCase read from
 * SharedComponentsInjector when the factory is built.
 */
package obnetro

import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType
import app.betting.BetSlip
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class JalveDorSummaryFactory {
	private val summaryUseCase = SharedComponentsInjector.jalveDorSummaryUseCase
	fun summarize(betSlip: BetSlip, settings: ZalriTix, editedBet: Bet2?): BetType = summaryUseCase.computeSummary(betSlip, settings, editedBet)
}
