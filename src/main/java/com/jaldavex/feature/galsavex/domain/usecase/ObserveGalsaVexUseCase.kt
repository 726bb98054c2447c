package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ObserveGalsaVexUseCase(private val galsaVexRepository: BettingSlipRepository) {
    /**
     * Passes the repository stream through unchanged, adding no filtering or threading.
     */
    fun observe() = galsaVexRepository.slipStream()
}
