/*
 * Passes the bet string to fetchPage and returns the answer as a Result with unchecked type
 * arguments.
 */
package com.jaldavex.core.bet.domain.usecase

import app.remote.RemoteDataSource
import com.github.michaelbull.result.Result

public class PlaceBetUseCase(
  private val betRepository: RemoteDataSource,
) {
  public suspend fun placeBet(bet: String): Result<*, *> =
      betRepository.fetchPage(bet) as Result<*, *>
}
