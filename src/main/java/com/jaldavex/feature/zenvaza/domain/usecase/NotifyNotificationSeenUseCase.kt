package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository

class NotifyNotificationSeenUseCase(private val repository: GalsaVexRepository) {

  /**
   * Only calls clearSelections on the repository. Nothing else happens here.
   */
  fun execute() {
    repository.clearSelections()
  }
}
