/*
 * Builds NotifyNotificationSeenUseCase instances for the Factory contract, resolving the
 * repository Provider on each get, so each call yields a new use case.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class ShareButtonViewState(private val repository: Provider<BetSlipRepository>) :
  Factory<NotifyNotificationSeenUseCase> {

  override fun get(): NotifyNotificationSeenUseCase =
    createNotifyNotificationSeenUseCase(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): ShareButtonViewState {
      return ShareButtonViewState(repository)
    }

    // Takes an already resolved repository instead of a Provider.
    fun createNotifyNotificationSeenUseCase(
      repository: BetSlipRepository
    ): NotifyNotificationSeenUseCase {
      return NotifyNotificationSeenUseCase(repository)
    }
  }
}
