/*
 * Dagger-style factory for AllBetsCalendarDataSource: create() wraps the repository and dispatcher
 * Providers, and get() resolves both and passes them to createDataSource.
 */
package com.jaldavex.offer.allbets.data.datasources

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import domain.AllBetsRepository

class AllBetsCalendarDataSourceFactory(
    private val repository: Provider<AllBetsRepository>,
    private val ioDispatcher : Provider<CoroutineContext>
) : Factory<AllBetsCalendarDataSource> {
    /**
     * Each call resolves both Providers and builds a new data source, which has its own scope,
     * refresh job and relays.
     */
    override fun get(): AllBetsCalendarDataSource = createDataSource(
        repository.get(),
        ioDispatcher.get()
    )
    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AllBetsRepository>,
            ioDispatcher: Provider<CoroutineContext>
        ): AllBetsCalendarDataSourceFactory = AllBetsCalendarDataSourceFactory(repository, ioDispatcher)
        fun createDataSource(
            repository: AllBetsRepository,
            ioDispatcher: CoroutineContext
        ): AllBetsCalendarDataSource = AllBetsCalendarDataSource(repository, ioDispatcher)
    }
}
