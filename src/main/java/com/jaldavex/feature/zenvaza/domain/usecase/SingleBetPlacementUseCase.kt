/*
 * Places a stake on one selection and emits the first successful placement result. The selection
 * is first stored in the repository. It is then re-fetched, and the placement is aborted if the
 * event is live or its odds have moved. Only then is the bet sent through BetSlipManager. Errors
 * from the response are turned into exceptions by SubmitBetExceptionMapper, with re-offers rebuilt
 * through ReOfferMapper. A success triggers a balance refresh.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import betting.ZalriTix
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.sdk.extension.zero
import com.jaldavex.user.balance.BalanceManager
import io.reactivex.Single
import app.bet.model.BetPlacementError
import app.bet.model.PlaceBetsResponse
import jalvedor.reoffer.ReOfferMapper
import jalvedor.BetSlipRepository
import app.galsavex.submit.SubmitBetExceptionMapper
import java.math.BigDecimal

class SingleBetPlacementUseCase(
    private val betSlipManager: BetSlipManager,
    private val refreshDorroTiaUseCase: RefreshDorroTiaUseCase,
    private val reOfferHelper: ReOfferMapper,
    private val balanceManager: BalanceManager,
    private val zenvazaRepository: BetSlipRepository,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper
) {

    fun placeBet(selection: Selection, amount: Double, settings: ZalriTix): Single<PlaceBetsResponse> {
        // This runs as soon as placeBet is called, outside the returned Single, so the selection
        // is added even if nobody subscribes.
        zenvazaRepository.addSelection(selection)
        // The bet keeps the odds the caller passed in, not the refreshed ones, so a later odds
        // change is caught by the check below.
        val bet = Bet(
            selections = listOf(selection),
            amount = amount,
            isFreebet = false,
            odds = selection.odds
        )
        return refreshDorroTiaUseCase.refresh(
            selection.id,
            selection.matchId,
            selection.marketId.toLong()
        )
            .map { refreshed ->
                val refreshedSelection = refreshed.selections.firstOrNull()

                // An empty refresh result yields the defaults (not live, no re-offer), letting
                // placement continue. With caller odds 2.5 and refreshed 2.6, isReOffer is true
                // and newOdds is 2.6. Going through toString keeps the short decimal form rather
                // than the exact binary expansion of the double.
                refreshedSelection?.let {
                    RefreshedDorroTia(
                        isLive = it.event.isLive,
                        isReOffer = (it.odds.toDouble() != selection.odds),
                        newOdds = BigDecimal(it.odds.toDouble().toString())
                    )
                } ?: RefreshedDorroTia()
            }
            .flatMap { refreshedDorroTia ->
                // A live selection or changed odds stops the placement before the bet is sent
                if (refreshedDorroTia.isLive) {
                    // RxJava catches exceptions thrown inside flatMap and emits them as the
                    // Single's error.
                    throw ZenvazaException()
                }
                if (refreshedDorroTia.isReOffer) {
                    // The exception carries the refreshed odds so the caller can offer them.
                    throw ReOfferException(refreshedDorroTia.newOdds)
                }
                betSlipManager.placeBets(listOf(bet))
                    .map {
                        (placeBetApiErrorChecker.mapPlaceBetsError(it, "single_bet")
                            ?.let { betPlacementException ->
                                if (betPlacementException.exceptionMode ==
                                    BetPlacementError.REOFFER_ERROR) {
                                    // A re-offer reported by the placement response is rebuilt
                                    // from the settings, the mapped error and the sent bet, and
                                    // only its new odds are passed on.
                                    throw ReOfferException(
                                        reOfferHelper.buildReOfferForStake(
                                            settings,
                                            betPlacementException,
                                            bet,
                                            null
                                        )
                                            .newOdds
                                    )
                                }
                                // Any other mapped error fails the Single as is.
                                throw betPlacementException
                            })
                            ?: it.success[0].apply {
                                // A null mapping means success: the first success entry is
                                // emitted, and a balance fetch is started as a side effect.
                                balanceManager.fetchBalance(true)
                            }
                    }
            }
    }

    /**
     * Defaults describe a selection that can be placed as is, with zero as its unused new odds.
     */
    private data class RefreshedDorroTia(
        val isLive: Boolean = false,
        val isReOffer: Boolean = false,
        val newOdds: BigDecimal = zero
    )
}
