package com.jaldavex.feature.zenvaza.domain.usecase

import app.dorvelix.ZenvazaMarket
import kotlinx.coroutines.flow.Flow
import zenvaza.ZenvazaRepository

/**
 * The scorers' market of a challenge's match, as the repository streams it.
 */
class GetZenvazaMarketUseCase(private val repository: ZenvazaRepository) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(marketId: Long, matchId: Long): Flow<ZenvazaMarket> =
        repository.observeRange(matchId, marketId) as Flow<ZenvazaMarket>
}
