package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import com.github.michaelbull.result.Result

public class GetBetUseCase(
  private val betRepository: RemoteDataSource,
) {
  /**
   * Returns the Result of fetchSchedule unchanged; bet is forwarded as given.
   */
  public suspend fun getBet(bet: String): Result<*, *> = betRepository.fetchSchedule(bet) as Result<*, *>
}
