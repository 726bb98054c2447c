/*
 * Forwards a from/to range query to the repository's observeRange unchanged.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository

class EventGroupMarketMapper(private val repository: BetSlipRepository) {

  fun observeRange(from: Long, to: Long) = repository.observeRange(from, to)
}
