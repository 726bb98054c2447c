package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetSlip
import io.reactivex.Observable
import repository.BettingSlipRepository

class BetSlipObserver(
    private val repository: BettingSlipRepository
) {

    /**
     * Returns the repository's slip stream as is, without mapping.
     */
    fun observe(): Observable<BetSlip> {
        return repository.slipStream()
    }

    /**
     * Whether the bet slip is expanded, as its callers read it.
     */
    operator fun invoke(): Observable<Boolean> = repository.isExpandedStream()
}
