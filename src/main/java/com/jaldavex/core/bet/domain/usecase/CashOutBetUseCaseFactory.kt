/*
 * Dagger factory for CashOutBetUseCase that holds a RemoteDataSource provider. On every call, get
 * resolves that provider and wraps the result in a new use case.
 */
package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import dagger.internal.Factory

public class CashOutBetUseCaseFactory(
  private val betRepository: javax.inject.Provider<RemoteDataSource>,
)  : Factory<CashOutBetUseCase> {
  override
  public fun `get`(): CashOutBetUseCase = createUseCase(betRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(betRepository: javax.inject.Provider<RemoteDataSource>):
        CashOutBetUseCaseFactory = CashOutBetUseCaseFactory(betRepository)

    public fun createUseCase(betRepository: RemoteDataSource): CashOutBetUseCase =
        CashOutBetUseCase(betRepository)
  }
}
