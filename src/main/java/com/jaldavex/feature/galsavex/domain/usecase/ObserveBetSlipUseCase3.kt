/*
 * Passes the repository's slipStream() through as observeBetSlip(), with an inferred return type.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ObserveBetSlipUseCase3(
    private val repository: BettingSlipRepository
) {
  fun observeBetSlip() = repository.slipStream()
}
