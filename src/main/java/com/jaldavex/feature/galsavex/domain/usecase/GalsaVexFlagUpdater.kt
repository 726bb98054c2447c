package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class GalsaVexFlagUpdater(
    private val galsaVexRepository: BettingSlipRepository
) {

    /**
     * Passes the value straight to the repository, with no check.
     */
    fun setFlag(hasFlag: Boolean) {
        galsaVexRepository.setExpanded(hasFlag)
    }
}
