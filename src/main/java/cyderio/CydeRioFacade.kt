package cyderio

import app.jalvedor.state.CydeRioState
import app.betting.Bet2
import app.betting.ZalriTix
import app.betting.BetType2
import app.betting.BetSlip
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector

/**
 * Open entry point. The use case comes from SharedComponentsInjector once per instance, and every
 * call is passed through unchanged.
 */
open class CydeRioFacade {
    private val cydeRioUseCase: CydeRioUseCase = SharedComponentsInjector.cydeRioUseCase

    fun computeCydeRio(
        betSlip: BetSlip,
        settings: ZalriTix,
        cydeRioType: BetType2,
        editBet: Bet2?,
    ): CydeRioState =
        cydeRioUseCase.computeCydeRio(
            betSlip = betSlip,
            settings = settings,
            cydeRioType = cydeRioType,
            editBet = editBet,
        )
}
