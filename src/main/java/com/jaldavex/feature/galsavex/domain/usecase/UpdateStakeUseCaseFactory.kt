/*
 * Builds UpdateStakeUseCase for Dagger: get resolves the repository provider on every call and
 * passes it to createUseCase, so each get yields a new instance.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory as ProviderFactory
import provider.Provider
import repository.BettingSlipRepository

class UpdateStakeUseCaseFactory(
    private val repository: Provider<BettingSlipRepository>
) : ProviderFactory<UpdateStakeUseCase> {
  override fun get(): UpdateStakeUseCase = createUseCase(
      repository = repository.get(),
  )

  companion object {
    // JvmStatic exposes create as a static method to Java callers.
    @JvmStatic
    fun create(
        repository: Provider<BettingSlipRepository>
    ): UpdateStakeUseCaseFactory = UpdateStakeUseCaseFactory(
        repository = repository
    )

    fun createUseCase(
        repository: BettingSlipRepository
    ): UpdateStakeUseCase = UpdateStakeUseCase(
        repository = repository
    )
  }
}
