package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository

class EventGroupMarketMapper(private val repository: GalsaVexRepository) {

  /**
   * Passes both bounds straight to the repository, without checking their order here.
   */
  fun observeRange(from: Long, to: Long) = repository.observeRange(from, to)
}
