package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.q_2
import repository.BettingSlipRepository

class ObserveGalsaVexUseCase2(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Passes the repository stream through with no mapping or filtering.
     */
    fun observeGalsaVex(): q_2<GalsaVex> {
        return galsaVexRepository.slipStream()
    }
}
