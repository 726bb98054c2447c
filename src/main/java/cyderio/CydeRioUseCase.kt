package cyderio

import app.jalvedor.state.CydeRioState
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType2
import app.betting.BetSlip
import app.betting.toDecimal

class CydeRioUseCase(
    private val getCydeRioSingleUseCase: SingleCydeRioUseCase,
    private val getCydeRioMultipleUseCase: MultipleCydeRioUseCase,
    private val getCydeRioSystemUseCase: SystemCydeRioUseCase,
    private val getCydeRioEditUseCase: EditBetCydeRioUseCase,
) {
    /**
     * Picks the calculation by bet type; each type reads its own state from the slip.
     */
    fun computeCydeRio(
        betSlip: BetSlip,
        settings: ZalriTix,
        cydeRioType: BetType2,
        editBet: Bet2?,
    ): CydeRioState =
        when (cydeRioType) {
            BetType2.SINGLE -> getCydeRioSingleUseCase.computeCydeRio(betSlip, settings)

            BetType2.MULTIPLE -> getCydeRioMultipleUseCase.computeCydeRio(betSlip, settings)

            BetType2.SYSTEM -> getCydeRioSystemUseCase.computeCydeRio(betSlip, settings)

            // Without an edited bet the popup falls back to zero stake, net stake and winnings,
            // each passed through withScale(). Every other field is left to the constructor's
            // defaults.
            BetType2.EDIT_BET -> {
                editBet?.let {
                    getCydeRioEditUseCase.computeCydeRio(
                        betSlip = betSlip,
                        settings = settings,
                        editBet = it,
                    )
                } ?: CydeRioState(
                    stake = 0.0.toDecimal().withScale(),
                    netStake = 0.0.toDecimal().withScale(),
                    winningsWithTaxOnStake = 0.0.toDecimal().withScale(),
                    winnings = 0.0.toDecimal().withScale(),
                )
            }
        }
}
