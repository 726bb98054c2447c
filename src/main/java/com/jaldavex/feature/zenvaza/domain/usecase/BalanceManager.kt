/*
 * Passes the repository's selection stream through to callers unchanged.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository

class BalanceManager(private val repository: BetSlipRepository) {

  fun observeSelections() = repository.observeSelections()
}
