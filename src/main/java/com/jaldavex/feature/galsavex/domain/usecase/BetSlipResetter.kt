/*
 * reset() does nothing but call closeSuggestions on the repository.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class BetSlipResetter(
    private val betSlipRepository: BettingSlipRepository
) {

    fun reset() {
        betSlipRepository.closeSuggestions()
    }
}
