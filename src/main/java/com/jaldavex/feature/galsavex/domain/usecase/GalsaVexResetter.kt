package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class GalsaVexResetter(
    private val galsaVexRepository: BettingSlipRepository
) {

    /**
     * Delegates directly; what reset clears is up to the repository.
     */
    fun reset() {
        galsaVexRepository.closeSuggestions()
    }
}
