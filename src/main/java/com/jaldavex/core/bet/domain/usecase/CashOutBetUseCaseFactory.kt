package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import n80.c_2

public class CashOutBetUseCaseFactory(
  private val betRepository: n90.a_2<RemoteDataSource>,
)  : c_2<CashOutBetUseCase> {
  override
  /**
   * Unwraps the repository on every call, so each get() builds a new CashOutBetUseCase.
   */
  public fun `get`(): CashOutBetUseCase = createUseCase(betRepository.`get`())

  public companion object {
    // Static for Java callers; createUseCase stays reachable only through Companion.
    @JvmStatic
    public fun create(betRepository: n90.a_2<RemoteDataSource>):
        CashOutBetUseCaseFactory = CashOutBetUseCaseFactory(betRepository)

    public fun createUseCase(betRepository: RemoteDataSource): CashOutBetUseCase =
        CashOutBetUseCase(betRepository)
  }
}
