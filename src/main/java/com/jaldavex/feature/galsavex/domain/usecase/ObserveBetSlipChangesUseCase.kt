package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetSlip
import io.reactivex.Observable
import repository.BettingSlipRepository

class ObserveBetSlipChangesUseCase(
    private val betSlipRepository: BettingSlipRepository
) {
    /**
     * Uses the repository's change stream, which is a separate method from observeBetSlip.
     */
    fun observeBetSlipChanges(): Observable<BetSlip> {
        return betSlipRepository.slipStream()
    }
}
