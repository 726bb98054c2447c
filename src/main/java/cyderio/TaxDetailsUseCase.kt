/*
 * Routes a tax-detail request to the single, multiple, system or edit-bet calculator according to
 * the requested bet type.
 */
package cyderio

import app.jalvedor.state.TaxDetailsState
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType2
import app.betting.BetSlip
import app.betting.toDecimal

class TaxDetailsUseCase(
    private val getTaxDetailsSingleUseCase: SingleTaxDetailsUseCase,
    private val getTaxDetailsMultipleUseCase: MultipleTaxDetailsUseCase,
    private val getTaxDetailsSystemUseCase: SystemTaxDetailsUseCase,
    private val getTaxDetailsEditUseCase: EditBetTaxDetailsUseCase,
) {
    fun computeTaxDetails(
        betSlip: BetSlip,
        settings: ZalriTix,
        taxDetailsType: BetType2,
        editBet: Bet2?,
    ): TaxDetailsState =
        when (taxDetailsType) {
            // The single, multiple and system calculators read only the slip and the settings;
            // editBet is ignored for them.
            BetType2.SINGLE -> getTaxDetailsSingleUseCase.computeTaxDetails(betSlip, settings)

            BetType2.MULTIPLE -> getTaxDetailsMultipleUseCase.computeTaxDetails(betSlip, settings)

            BetType2.SYSTEM -> getTaxDetailsSystemUseCase.computeTaxDetails(betSlip, settings)

            // An edit request needs the bet being edited; without one the result is a
            // TaxDetailsState with zero stake, net stake, winnings with tax on stake and winnings,
            // at the default scale of withScale, so callers get an empty breakdown rather than an
            // error.
            BetType2.EDIT_BET -> {
                editBet?.let {
                    getTaxDetailsEditUseCase.computeTaxDetails(
                        betSlip = betSlip,
                        settings = settings,
                        editBet = it,
                    )
                } ?: TaxDetailsState(
                    stake = 0.0.toDecimal().withScale(),
                    netStake = 0.0.toDecimal().withScale(),
                    winningsWithTaxOnStake = 0.0.toDecimal().withScale(),
                    winnings = 0.0.toDecimal().withScale(),
                )
            }
        }
}
