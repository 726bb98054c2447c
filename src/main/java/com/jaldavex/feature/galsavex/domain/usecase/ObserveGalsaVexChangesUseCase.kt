package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.q_2
import repository.BettingSlipRepository

class ObserveGalsaVexChangesUseCase(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Uses the repository's change stream, which is a separate method from observeGalsaVex.
     */
    fun observeGalsaVexChanges(): q_2<GalsaVex> {
        return galsaVexRepository.slipStream()
    }
}
