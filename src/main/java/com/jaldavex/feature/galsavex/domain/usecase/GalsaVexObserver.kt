package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

class GalsaVexObserver(
    private val repository: BettingSlipRepository
) {

    /**
     * Returns the repository's slip stream as is, without mapping.
     */
    fun observe(): Observable<GalsaVex> {
        return repository.slipStream()
    }

    /**
     * Whether the bet slip is expanded, as its callers read it.
     */
    operator fun invoke(): Observable<Boolean> = repository.isExpandedStream()
}
