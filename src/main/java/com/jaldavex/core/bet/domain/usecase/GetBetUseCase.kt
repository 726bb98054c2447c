package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import dalmerix.BetWithDalmerix
import error.ShareableBetsError

public class GetBetUseCase(
  private val betRepository: RemoteDataSource,
) {
  /**
   * Returns the Result of fetchSchedule, a failure as the share page's ShareableBetsError; bet is forwarded as given.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getBet(bet: String): Result<BetWithDalmerix, ShareableBetsError> =
    (betRepository.fetchSchedule(bet) as Result<BetWithDalmerix, *>).mapError { ShareableBetsError.Unknown }
}
