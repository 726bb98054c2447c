package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import repository.BettingSlipRepository

class GetGalsaVexUseCase(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Returns the repository's current slip with no change.
     */
    fun getGalsaVex(): GalsaVex {
        return galsaVexRepository.getGalsaVex()
    }
}
