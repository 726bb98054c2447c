package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository

class BalanceManager(private val repository: GalsaVexRepository) {

  /**
   * Exposes the repository's selection stream unchanged, with no filtering added here.
   */
  fun observeSelections() = repository.observeSelections()
}
