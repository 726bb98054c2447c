package com.jaldavex.feature.galsavex.data.repository

import com.jaldavex.feature.galsavex.data.api.GalsaVexRemoteSource
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import n80.c_2
import offering.access.grpc.RetryingStreamClient
import alleto.GalsaVexMapper
import alleto.GalsaVexResponseMapper

/**
 * Holds nine unresolved sources and reads none until get(), so every get() builds a new
 * GalsaVexRepositoryImpl from whatever each source returns at that moment.
 */
class GalsaVexStoreProvider(
    private val pollingProvider: n90.a_2<*>,
    private val missionEligibilityManager: n90.a_2<*>,
    private val galsaVexApiClient: n90.a_2<*>,
    private val jalvedorSelectionsRequestGrpcMapper: n90.a_2<*>,
    private val galsaVexMapper: n90.a_2<*>,
    private val featureFlipManager: n90.a_2<*>,
    private val jalvedorGrpcClient: n90.a_2<*>,
    private val coroutineContext: n90.a_2<*>,
    private val appLifecycleObserver: n90.a_2<*>
) : c_2<GalsaVexRepositoryImpl> {
    /**
     * Each source result is cast with `as`. A source yielding the wrong type throws
     * ClassCastException here, not when this provider is created.
     */
    override fun get(): GalsaVexRepositoryImpl {
        return createStore(
            pollingProvider = this.pollingProvider.get() as PollerFactory,
            missionEligibilityManager = this.missionEligibilityManager.get() as MissionEligibilityManager,
            galsaVexApiClient = this.galsaVexApiClient.get() as GalsaVexRemoteSource,
            jalvedorSelectionsRequestGrpcMapper = this.jalvedorSelectionsRequestGrpcMapper.get() as GalsaVexMapper,
            galsaVexMapper = this.galsaVexMapper.get() as GalsaVexResponseMapper,
            featureFlipManager = this.featureFlipManager.get() as FeatureFlipManager,
            jalvedorGrpcClient = this.jalvedorGrpcClient.get() as RetryingStreamClient,
            coroutineContext = this.coroutineContext.get() as kotlin.coroutines.CoroutineContext,
            appLifecycleObserver = this.appLifecycleObserver.get() as AppLifecycleObserver
        )
    }

    companion object {
        @JvmStatic
        fun create(
            pollingProvider: n90.a_2<*>,
            missionEligibilityManager: n90.a_2<*>,
            galsaVexApiClient: n90.a_2<*>,
            jalvedorSelectionsRequestGrpcMapper: n90.a_2<*>,
            galsaVexMapper: n90.a_2<*>,
            featureFlipManager: n90.a_2<*>,
            jalvedorGrpcClient: n90.a_2<*>,
            coroutineContext: n90.a_2<*>,
            appLifecycleObserver: n90.a_2<*>
        ): GalsaVexStoreProvider {
            // Only stores the sources. No dependency is resolved or type-checked at this point.
            return GalsaVexStoreProvider(
                pollingProvider = pollingProvider,
                missionEligibilityManager = missionEligibilityManager,
                galsaVexApiClient = galsaVexApiClient,
                jalvedorSelectionsRequestGrpcMapper = jalvedorSelectionsRequestGrpcMapper,
                galsaVexMapper = galsaVexMapper,
                featureFlipManager = featureFlipManager,
                jalvedorGrpcClient = jalvedorGrpcClient,
                coroutineContext = coroutineContext,
                appLifecycleObserver = appLifecycleObserver
            )
        }

        /**
         * Builds the repository straight from already-resolved dependencies, without the wrapped
         * sources. get() delegates here, so both paths construct it the same way.
         */
        fun createStore(
            pollingProvider: PollerFactory,
            missionEligibilityManager: MissionEligibilityManager,
            galsaVexApiClient: GalsaVexRemoteSource,
            jalvedorSelectionsRequestGrpcMapper: GalsaVexMapper,
            galsaVexMapper: GalsaVexResponseMapper,
            featureFlipManager: FeatureFlipManager,
            jalvedorGrpcClient: RetryingStreamClient,
            coroutineContext: kotlin.coroutines.CoroutineContext,
            appLifecycleObserver: AppLifecycleObserver
        ): GalsaVexRepositoryImpl {
            return GalsaVexRepositoryImpl(
                pollingProvider = pollingProvider,
                missionEligibilityManager = missionEligibilityManager,
                galsaVexApiClient = galsaVexApiClient,
                jalvedorSelectionsRequestGrpcMapper = jalvedorSelectionsRequestGrpcMapper,
                galsaVexMapper = galsaVexMapper,
                featureFlipManager = featureFlipManager,
                jalvedorGrpcClient = jalvedorGrpcClient,
                coroutineContext = coroutineContext,
                appLifecycleObserver = appLifecycleObserver
            )
        }
    }
}
