/*
 * Dagger factory that builds LiveScoreboardApiClient instances from four providers. The static
 * create method wraps the providers in a factory. Each get resolves every provider at call time
 * and hands the values to createApiClient, which only forwards them to the client constructor.
 */
package com.jaldavex.core.scoreboard.data.api.legacy

import app.scoreboard.mapper.ScoreboardMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.auth2.ApiQueryBuilder
import app.providers2.StringResolver
import retrofit2.Retrofit

class LiveScoreboardApiClientProvider(
    private val liveRetrofit: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val resourceProvider: Provider<StringResolver>
) : Factory<LiveScoreboardApiClient> {
    /**
     * Each call resolves the providers again and constructs a new client, since the factory keeps
     * no instance of its own.
     */
    override fun get(): LiveScoreboardApiClient {
        return createApiClient(
            liveRetrofit = liveRetrofit.get(),
            cacheKeyHelper = cacheKeyHelper.get(),
            scoreboardMapper = scoreboardMapper.get(),
            resourceProvider = resourceProvider.get()
        )
    }

    companion object {

        /**
         * JvmStatic lets Java callers reach create as a static method on the factory class.
         */
        @JvmStatic
        fun create(
            liveRetrofit: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>,
            scoreboardMapper: Provider<ScoreboardMapper>,
            resourceProvider: Provider<StringResolver>
        ): LiveScoreboardApiClientProvider {
            return LiveScoreboardApiClientProvider(
                liveRetrofit = liveRetrofit,
                cacheKeyHelper = cacheKeyHelper,
                scoreboardMapper = scoreboardMapper,
                resourceProvider = resourceProvider
            )
        }

        /**
         * Builds the client directly from already resolved dependencies, with no providers
         * involved.
         */
        fun createApiClient(
            liveRetrofit: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
            scoreboardMapper: ScoreboardMapper,
            resourceProvider: StringResolver
        ): LiveScoreboardApiClient {
            return LiveScoreboardApiClient(
                liveRetrofit = liveRetrofit,
                cacheKeyHelper = cacheKeyHelper,
                scoreboardMapper = scoreboardMapper,
                resourceProvider = resourceProvider
            )
        }
    }
}
