package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository
import factory.Factory
import inject.Provider

/**
 * Factory for NotifyNotificationSeenUseCase. Each get resolves the repository provider anew and
 * returns a new instance built on it.
 */
class ShareButtonViewState(private val repository: Provider<GalsaVexRepository>) :
  Factory<NotifyNotificationSeenUseCase> {

  override fun get(): NotifyNotificationSeenUseCase =
    createNotifyNotificationSeenUseCase(repository.get())

  companion object {

    fun create(repository: Provider<GalsaVexRepository>): ShareButtonViewState {
      return ShareButtonViewState(repository)
    }

    fun createNotifyNotificationSeenUseCase(
      repository: GalsaVexRepository
    ): NotifyNotificationSeenUseCase {
      return NotifyNotificationSeenUseCase(repository)
    }
  }
}
