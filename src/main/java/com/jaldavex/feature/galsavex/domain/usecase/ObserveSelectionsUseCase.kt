/*
 * Passes the repository's suggestionsExpandedStream through unchanged as the stream of selections.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ObserveSelectionsUseCase(
    private val repository: BettingSlipRepository
) {
  fun observeSelections() = repository.suggestionsExpandedStream()
}
