/*
 * Dagger factory for PlaceBetUseCase that holds a RemoteDataSource provider. On every call, get
 * resolves that provider and wraps the result in a new use case.
 */
package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import dagger.internal.Factory

public class PlaceBetUseCaseFactory(
  private val betRepository: javax.inject.Provider<RemoteDataSource>,
)  : Factory<PlaceBetUseCase> {
  override
  public fun `get`(): PlaceBetUseCase = createUseCase(betRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(betRepository: javax.inject.Provider<RemoteDataSource>): PlaceBetUseCaseFactory =
        PlaceBetUseCaseFactory(betRepository)

    public fun createUseCase(betRepository: RemoteDataSource): PlaceBetUseCase =
        PlaceBetUseCase(betRepository)
  }
}
