/*
 * setFlag writes its argument straight into the repository's expanded state.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class BetSlipFlagUpdater(
    private val betSlipRepository: BettingSlipRepository
) {

    fun setFlag(hasFlag: Boolean) {
        betSlipRepository.setExpanded(hasFlag)
    }
}
