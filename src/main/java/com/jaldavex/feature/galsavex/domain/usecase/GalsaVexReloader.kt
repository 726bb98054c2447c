package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class GalsaVexReloader(
    private val galsaVexRepository: BettingSlipRepository
) {

    /**
     * Delegates directly; all reload behaviour lives in the repository.
     */
    fun reload() {
        galsaVexRepository.setExpanded(true)
    }

    fun collapse() {
        galsaVexRepository.setExpanded(false)
    }
}
