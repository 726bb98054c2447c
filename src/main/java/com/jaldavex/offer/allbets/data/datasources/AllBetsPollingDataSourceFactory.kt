/*
 * Dagger-style factory for AllBetsPollingDataSource: create() wraps the repository and
 * ExceptionReporter Providers, and get() resolves both and passes them to createDataSource.
 */
package com.jaldavex.offer.allbets.data.datasources

import com.jaldavex.offer.allbets.data.AllBetsRepository
import dagger.internal.Factory
import errorreporting.ExceptionReporter
import javax.inject.Provider

class AllBetsPollingDataSourceFactory(
    private val allBetsApiClient: Provider<AllBetsRepository>,
    private val exceptionLogger: Provider<ExceptionReporter>
) : Factory<AllBetsPollingDataSource> {
    /**
     * Each call makes a new data source and so a new poller built from a fresh fetchLiveCount
     * call, because the poller is created in the data source's constructor.
     */
    override fun get(): AllBetsPollingDataSource = createDataSource(
        allBetsApiClient.get(),
        exceptionLogger.get()
    )
    companion object {
        @JvmStatic
        fun create(
            allBetsApiClient: Provider<AllBetsRepository>,
            exceptionLogger: Provider<ExceptionReporter>
        ): AllBetsPollingDataSourceFactory = AllBetsPollingDataSourceFactory(allBetsApiClient, exceptionLogger)

        fun createDataSource(
            allBetsApiClient: AllBetsRepository,
            exceptionLogger: ExceptionReporter
        ): AllBetsPollingDataSource = AllBetsPollingDataSource(allBetsApiClient, exceptionLogger)
    }
}
