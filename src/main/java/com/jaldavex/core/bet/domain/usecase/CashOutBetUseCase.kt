/*
 * Forwards a cash-out request string to fetchResults on the data source and returns the answer
 * cast to a Bet2 Result.
 */
package com.jaldavex.core.bet.domain.usecase

import app.bet.Bet2
import app.remote.RemoteDataSource
import com.github.michaelbull.result.Result

public class CashOutBetUseCase(
  private val betRepository: RemoteDataSource,
) {
  @Suppress("UNCHECKED_CAST")
  public suspend fun cashOutBet(cashOutRequest: String): Result<Bet2, *> =
      betRepository.fetchResults(cashOutRequest) as Result<Bet2, *>
}
