/*
 * Its only action is asking the repository to clear its selections.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository

class NotifyNotificationSeenUseCase(private val repository: BetSlipRepository) {

  fun execute() {
    repository.clearSelections()
  }
}
