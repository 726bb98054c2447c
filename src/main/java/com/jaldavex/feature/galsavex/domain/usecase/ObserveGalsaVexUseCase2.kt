package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

class ObserveGalsaVexUseCase2(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Passes the repository stream through with no mapping or filtering.
     */
    fun observeGalsaVex(): Observable<GalsaVex> {
        return galsaVexRepository.slipStream()
    }
}
