/*
 * Dagger factory for GetBetUseCase that holds a RemoteDataSource provider. Each call to get
 * resolves the provider and builds a new use case around the result.
 */
package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import dagger.internal.Factory

public class GetBetUseCaseFactory(
  private val betRepository: javax.inject.Provider<RemoteDataSource>,
)  : Factory<GetBetUseCase> {
  override
  public fun `get`(): GetBetUseCase = createUseCase(betRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(betRepository: javax.inject.Provider<RemoteDataSource>): GetBetUseCaseFactory =
        GetBetUseCaseFactory(betRepository)

    public fun createUseCase(betRepository: RemoteDataSource): GetBetUseCase =
        GetBetUseCase(betRepository)
  }
}
