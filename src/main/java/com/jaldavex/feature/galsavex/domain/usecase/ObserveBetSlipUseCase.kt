/*
 * Returns the repository's slipStream() as it is, with no operators added.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ObserveBetSlipUseCase(private val betSlipRepository: BettingSlipRepository) {
    fun observe() = betSlipRepository.slipStream()
}
