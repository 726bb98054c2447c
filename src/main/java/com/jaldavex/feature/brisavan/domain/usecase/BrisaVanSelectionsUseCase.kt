/*
 * Passes a list of selections straight to the injected repository's shareBets and returns whatever
 * that call returns.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import app.betting.Selection2
import javax.inject.Inject
import repository.ShareMyBetRepository

class BrisaVanSelectionsUseCase @Inject constructor(
    private val brisaVanRepository: ShareMyBetRepository
) {
    fun shareSelections(selections: List<Selection2>) = brisaVanRepository.shareBets(selections)
}
