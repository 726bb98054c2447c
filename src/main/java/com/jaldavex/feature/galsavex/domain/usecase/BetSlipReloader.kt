/*
 * reload() sets the repository's expanded state to true, and collapse() sets it to false.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class BetSlipReloader(
    private val betSlipRepository: BettingSlipRepository
) {

    fun reload() {
        betSlipRepository.setExpanded(true)
    }

    fun collapse() {
        betSlipRepository.setExpanded(false)
    }
}
