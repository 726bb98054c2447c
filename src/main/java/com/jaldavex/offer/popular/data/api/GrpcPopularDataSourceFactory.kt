/*
 * Builds GrpcPopularDataSource instances on demand: the adapter and dispatcher come from
 * providers, while each caller supplies the user id function.
 */
package com.jaldavex.offer.popular.data.api

import inject.Provider
import kotlin.coroutines.CoroutineContext
import app.popular.repository.PopularRepositoryAdapter

class GrpcPopularDataSourceFactory(
    private val getPopularWithNotificationUseCase: Provider<PopularRepositoryAdapter>,
    private val defaultDispatcher: Provider<CoroutineContext>
) {

    /**
     * Each call returns a new source with its own relays and job, built from the providers'
     * current results.
     */
    fun createSource(userId: () -> String): GrpcPopularDataSource {
        return newInstance(
            getPopularWithNotificationUseCase.get(),
            defaultDispatcher.get(),
            userId
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getPopularWithNotificationUseCase: Provider<PopularRepositoryAdapter>,
            defaultDispatcher: Provider<CoroutineContext>
        ): GrpcPopularDataSourceFactory {
            return GrpcPopularDataSourceFactory(getPopularWithNotificationUseCase, defaultDispatcher)
        }

        /**
         * userId is passed through as a function and is only invoked when a fetch starts.
         */
        fun newInstance(
            getPopularWithNotificationUseCase: PopularRepositoryAdapter,
            defaultDispatcher: CoroutineContext,
            userId: () -> String
        ): GrpcPopularDataSource {
            return GrpcPopularDataSource(getPopularWithNotificationUseCase, defaultDispatcher, userId)
        }
    }
}
