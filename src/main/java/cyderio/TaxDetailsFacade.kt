/*
 * Exposes tax-detail computation through an open class that takes its TaxDetailsUseCase from
 * SharedComponentsInjector when constructed and forwards every call to it unchanged.
 */
package cyderio

import app.jalvedor.state.TaxDetailsState
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType2
import app.betting.BetSlip
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

open class TaxDetailsFacade {
    /**
     * Resolved once for each facade instance, at construction.
     */
    private val taxDetailsUseCase: TaxDetailsUseCase = SharedComponentsInjector.taxDetailsUseCase

    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
        taxDetailsType: BetType2,
        editBet: Bet2?,
    ): TaxDetailsState =
        taxDetailsUseCase.computeTaxDetails(
            betSlip = betSlip,
            settings = settings,
            taxDetailsType = taxDetailsType,
            editBet = editBet,
        )
}
