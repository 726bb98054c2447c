/*
 * Turns nine dependency Providers into a BetSlipRepositoryImpl for the dependency graph. create()
 * only stores the Providers. get() resolves each one, casts it to the type the repository needs,
 * and passes the results through createStore, which is the only place here that calls the
 * repository constructor. Because the Providers are untyped, the types are checked by those casts
 * at get() time, not when the factory is built.
 */
package com.jaldavex.feature.galsavex.data.repository

import com.jaldavex.feature.galsavex.data.api.BetSlipRemoteSource
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import dagger.internal.Factory
import offering.access.grpc.RetryingStreamClient
import alleto.BetSlipMapper
import alleto.BetSlipResponseMapper

/**
 * Holds nine unresolved sources and reads none until get(), so every get() builds a new
 * BetSlipRepositoryImpl from whatever each source returns at that moment.
 */
class BetSlipStoreProvider(
    private val pollingProvider: javax.inject.Provider<*>,
    private val missionEligibilityManager: javax.inject.Provider<*>,
    private val betSlipApiClient: javax.inject.Provider<*>,
    private val jalvedorSelectionsRequestGrpcMapper: javax.inject.Provider<*>,
    private val betSlipMapper: javax.inject.Provider<*>,
    private val featureFlipManager: javax.inject.Provider<*>,
    private val jalvedorGrpcClient: javax.inject.Provider<*>,
    private val coroutineContext: javax.inject.Provider<*>,
    private val appLifecycleObserver: javax.inject.Provider<*>
) : Factory<BetSlipRepositoryImpl> {
    /**
     * Providers are read in the order the arguments are written, from pollingProvider to
     * appLifecycleObserver, so a Provider that throws stops the later ones from being read. An as
     * cast on a value of another type throws ClassCastException, and a null value also fails,
     * since none of the target types is nullable.
     */
    override fun get(): BetSlipRepositoryImpl {
        // Each Provider goes to the createStore parameter of the same name.
        // jalvedorSelectionsRequestGrpcMapper is cast to BetSlipMapper and betSlipMapper to
        // BetSlipResponseMapper, so swapping those two Providers fails at the cast.
        return createStore(
            pollingProvider = this.pollingProvider.get() as PollerFactory,
            missionEligibilityManager = this.missionEligibilityManager.get() as MissionEligibilityManager,
            betSlipApiClient = this.betSlipApiClient.get() as BetSlipRemoteSource,
            jalvedorSelectionsRequestGrpcMapper = this.jalvedorSelectionsRequestGrpcMapper.get() as BetSlipMapper,
            betSlipMapper = this.betSlipMapper.get() as BetSlipResponseMapper,
            featureFlipManager = this.featureFlipManager.get() as FeatureFlipManager,
            jalvedorGrpcClient = this.jalvedorGrpcClient.get() as RetryingStreamClient,
            coroutineContext = this.coroutineContext.get() as kotlin.coroutines.CoroutineContext,
            appLifecycleObserver = this.appLifecycleObserver.get() as AppLifecycleObserver
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method of BetSlipStoreProvider to Java callers.
         */
        @JvmStatic
        fun create(
            pollingProvider: javax.inject.Provider<*>,
            missionEligibilityManager: javax.inject.Provider<*>,
            betSlipApiClient: javax.inject.Provider<*>,
            jalvedorSelectionsRequestGrpcMapper: javax.inject.Provider<*>,
            betSlipMapper: javax.inject.Provider<*>,
            featureFlipManager: javax.inject.Provider<*>,
            jalvedorGrpcClient: javax.inject.Provider<*>,
            coroutineContext: javax.inject.Provider<*>,
            appLifecycleObserver: javax.inject.Provider<*>
        ): BetSlipStoreProvider {
            // Nothing is resolved here, so a bad Provider shows up only on the first get().
            return BetSlipStoreProvider(
                pollingProvider = pollingProvider,
                missionEligibilityManager = missionEligibilityManager,
                betSlipApiClient = betSlipApiClient,
                jalvedorSelectionsRequestGrpcMapper = jalvedorSelectionsRequestGrpcMapper,
                betSlipMapper = betSlipMapper,
                featureFlipManager = featureFlipManager,
                jalvedorGrpcClient = jalvedorGrpcClient,
                coroutineContext = coroutineContext,
                appLifecycleObserver = appLifecycleObserver
            )
        }

        /**
         * Takes resolved, typed dependencies, so a caller that already holds the real objects can
         * build a repository without Providers or casts. get() also ends here.
         */
        fun createStore(
            pollingProvider: PollerFactory,
            missionEligibilityManager: MissionEligibilityManager,
            betSlipApiClient: BetSlipRemoteSource,
            jalvedorSelectionsRequestGrpcMapper: BetSlipMapper,
            betSlipMapper: BetSlipResponseMapper,
            featureFlipManager: FeatureFlipManager,
            jalvedorGrpcClient: RetryingStreamClient,
            coroutineContext: kotlin.coroutines.CoroutineContext,
            appLifecycleObserver: AppLifecycleObserver
        ): BetSlipRepositoryImpl {
            return BetSlipRepositoryImpl(
                pollingProvider = pollingProvider,
                missionEligibilityManager = missionEligibilityManager,
                betSlipApiClient = betSlipApiClient,
                jalvedorSelectionsRequestGrpcMapper = jalvedorSelectionsRequestGrpcMapper,
                betSlipMapper = betSlipMapper,
                featureFlipManager = featureFlipManager,
                jalvedorGrpcClient = jalvedorGrpcClient,
                coroutineContext = coroutineContext,
                appLifecycleObserver = appLifecycleObserver
            )
        }
    }
}
