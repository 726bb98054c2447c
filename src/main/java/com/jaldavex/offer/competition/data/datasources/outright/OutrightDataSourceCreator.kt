/*
 * Builds OutrightDataSource instances for a competition id, taking the repository and dispatcher
 * from the injected providers on each create call rather than once at construction.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.offer.competition.data.repository.OutrightRepositoryImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class OutrightDataSourceCreator(
  private val repository: Provider<OutrightRepositoryImpl>,
  private val defaultDispatcher: Provider<CoroutineContext>,
) {
  fun create(competitionId: Long): OutrightDataSource {
    return newInstance(
      repository.get(),
      defaultDispatcher.get(),
      competitionId
    )
  }

  /**
   * The static create only wraps the providers in a new creator, while newInstance builds a data
   * source from already resolved dependencies; the instance create delegates to newInstance.
   */
  companion object {
    @JvmStatic
    fun create(
      repository: Provider<OutrightRepositoryImpl>,
      defaultDispatcher: Provider<CoroutineContext>,
    ): OutrightDataSourceCreator = OutrightDataSourceCreator(repository, defaultDispatcher)

    fun newInstance(
      repository: OutrightRepositoryImpl,
      defaultDispatcher: CoroutineContext,
      competitionId: Long,
    ): OutrightDataSource = OutrightDataSource(repository, defaultDispatcher, competitionId)
  }
}
