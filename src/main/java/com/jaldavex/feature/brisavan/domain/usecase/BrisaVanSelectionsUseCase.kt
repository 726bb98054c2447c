package com.jaldavex.feature.brisavan.domain.usecase

import javax.inject.Inject
import repository.ShareMyBetRepository

class BrisaVanSelectionsUseCase @Inject constructor(
    private val brisaVanRepository: ShareMyBetRepository
) {
    /**
     * Passes the selections straight to the repository, with no mapping or error handling.
     */
    fun shareSelections(selections: List<BrisaVanSelectionBO>) = brisaVanRepository.shareSelections(selections)
}
