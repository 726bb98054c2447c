/*
 * Builds CompetitionRepositoryDataSource instances from injected Providers plus per-call
 * arguments. createDataSource calls get() on both Providers each time, so every data source takes
 * whatever repository and dispatcher the Providers hand out at that moment. The competition id and
 * filter supplier come from the caller.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import com.jaldavex.offer.competition.data.repository.CompetitionRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class CompetitionRepositoryDataSourceFactoryProvider(
    private val repository: Provider<CompetitionRepository>,
    private val defaultDispatcher: Provider<CoroutineContext>
) {

    fun createDataSource(
        competitionId: Long,
        currentFilterId: () -> String?
    ): CompetitionRepositoryDataSource {
        return newInstance(repository.get(), defaultDispatcher.get(), competitionId, currentFilterId)
    }

    companion object {
        /**
         * create only wraps the two Providers without resolving them, while newInstance skips them
         * and takes dependencies that are already resolved.
         */
        @JvmStatic
        fun create(
            repository: Provider<CompetitionRepository>,
            defaultDispatcher: Provider<CoroutineContext>
        ): CompetitionRepositoryDataSourceFactoryProvider {
            return CompetitionRepositoryDataSourceFactoryProvider(repository, defaultDispatcher)
        }

        fun newInstance(
            repository: CompetitionRepository,
            defaultDispatcher: CoroutineContext,
            competitionId: Long,
            currentFilterId: () -> String?
        ): CompetitionRepositoryDataSource {
            return CompetitionRepositoryDataSource(repository, defaultDispatcher, competitionId, currentFilterId)
        }
    }
}
