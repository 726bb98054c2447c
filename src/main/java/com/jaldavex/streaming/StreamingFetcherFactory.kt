/*
 * Builds StreamingFetcher instances on demand from injected providers, one provider per
 * dependency. The factory keeps eight inject.Provider handles. Each time get is called, it
 * resolves every handle and passes the results to createStreamingFetcher, which calls the
 * StreamingFetcher constructor. The static create method wraps a set of providers in a new
 * factory.
 */
package com.jaldavex.streaming

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.api.IpDataSource
import com.jaldavex.streaming.api.StreamingDtoParser
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.user.SessionManager
import provider.Provider
import error.StreamingRepository
import app.settings2.UserSettingsStore

/**
 * Holds providers rather than instances, so no dependency is resolved until get runs.
 */
class StreamingFetcherFactory(private val streamingRepository: inject.Provider<StreamingRepository>,
                              private val ipApiClient: inject.Provider<IpDataSource>,
                              private val imgStreamingProvider: inject.Provider<ImgStreamingProvider>,
                              private val performStreamingProvider: inject.Provider<PerformStreamingProvider>,
                              private val streamingResponseParser: inject.Provider<StreamingDtoParser>,
                              private val jaldavexTvAutoLaunchPreferencesRepository: inject.Provider<UserSettingsStore>,
                              private val userManager: inject.Provider<SessionManager>,
                              private val featureFlipManager: inject.Provider<FeatureFlipManager>
) : Provider<StreamingFetcher> {
    /**
     * Every call resolves all eight providers again and returns a new StreamingFetcher; whether
     * the dependencies themselves are shared depends on those providers.
     */
    override fun get(): StreamingFetcher {
        return createStreamingFetcher(
            streamingRepository.get(),
            ipApiClient.get(),
            imgStreamingProvider.get(),
            performStreamingProvider.get(),
            streamingResponseParser.get(),
            jaldavexTvAutoLaunchPreferencesRepository.get(),
            userManager.get(),
            featureFlipManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            streamingRepository: inject.Provider<StreamingRepository>,
            ipApiClient: inject.Provider<IpDataSource>,
            imgStreamingProvider: inject.Provider<ImgStreamingProvider>,
            performStreamingProvider: inject.Provider<PerformStreamingProvider>,
            streamingResponseParser: inject.Provider<StreamingDtoParser>,
            jaldavexTvAutoLaunchPreferencesRepository: inject.Provider<UserSettingsStore>,
            userManager: inject.Provider<SessionManager>,
            featureFlipManager: inject.Provider<FeatureFlipManager>
        ): StreamingFetcherFactory {
            return StreamingFetcherFactory(
                streamingRepository,
                ipApiClient,
                imgStreamingProvider,
                performStreamingProvider,
                streamingResponseParser,
                jaldavexTvAutoLaunchPreferencesRepository,
                userManager,
                featureFlipManager
            )
        }

        /**
         * Forwards its arguments by position, so their order must match the parameter order of the
         * StreamingFetcher constructor.
         */
        fun createStreamingFetcher(
            streamingRepository: StreamingRepository,
            ipApiClient: IpDataSource,
            imgStreamingProvider: ImgStreamingProvider,
            performStreamingProvider: PerformStreamingProvider,
            streamingResponseParser: StreamingDtoParser,
            jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
            userManager: SessionManager,
            featureFlipManager: FeatureFlipManager
        ): StreamingFetcher {
            return StreamingFetcher(
                streamingRepository,
                ipApiClient,
                imgStreamingProvider,
                performStreamingProvider,
                streamingResponseParser,
                jaldavexTvAutoLaunchPreferencesRepository,
                userManager,
                featureFlipManager
            )
        }
    }
}
