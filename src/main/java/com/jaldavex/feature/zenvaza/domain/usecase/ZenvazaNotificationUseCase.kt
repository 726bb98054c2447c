package com.jaldavex.feature.zenvaza.domain.usecase

import app.dorvelix.BetState
import io.reactivex.Observable
import jalvedor.BetSlipRepository

class ZenvazaNotificationUseCase(private val repository: BetSlipRepository) {

  /**
   * The repository's notification state: None, or the Pending bet it was told about until the
   * notification is seen.
   */
  @Suppress("UNCHECKED_CAST")
  fun execute(): Observable<BetState> = repository.observeSelections() as Observable<BetState>
}
