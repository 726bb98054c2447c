package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

class ObserveGalsaVexChangesUseCase(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Uses the repository's change stream, which is a separate method from observeGalsaVex.
     */
    fun observeGalsaVexChanges(): Observable<GalsaVex> {
        return galsaVexRepository.slipStream()
    }
}
