/*
 * Exposes the repository's slipStream() as an Observable of BetSlip through observeBetSlip(), with
 * the return type written out and nothing added to the stream.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetSlip
import io.reactivex.Observable
import repository.BettingSlipRepository

class ObserveBetSlipUseCase2(
    private val betSlipRepository: BettingSlipRepository
) {
    fun observeBetSlip(): Observable<BetSlip> {
        return betSlipRepository.slipStream()
    }
}
