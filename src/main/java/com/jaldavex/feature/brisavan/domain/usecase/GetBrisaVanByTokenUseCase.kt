/*
 * Forwards a share token to the repository's getSharedBets and returns that call's result
 * unchanged.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import javax.inject.Inject
import repository.ShareMyBetRepository

class GetBrisaVanByTokenUseCase @Inject constructor(
    private val brisaVanRepository: ShareMyBetRepository
) {
    fun shareBetByToken(token: String) = brisaVanRepository.getSharedBets(token)
}
