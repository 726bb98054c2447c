/*
 * Builds ZenvazaRepositoryImpl from fourteen injected dependencies, each held as a Provider.
 * create() only stores the providers, and get() resolves them and passes the values to
 * createRepository(), which calls the constructor by position. No state beyond the providers is
 * kept, so nothing is resolved until a repository is requested. Each request resolves all fourteen
 * providers again and yields a fresh repository.
 */
package com.jaldavex.feature.zenvaza.data.repository

import com.jaldavex.core.gordon.GordonCallStream
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import factory.Factory
import app.di3.MoshiConverter
import kotlin.coroutines.CoroutineContext
import app.galsavex.state.ChallengeStore
import app.zenvaza.mapper.ZenvazaDetailsMapper
import app.zenvaza.mapper.SportTypeMapper
import app.zenvaza.ZenvazaMarketRepository
import optin.OptInClient
import provider.Provider
import zenvaza.api.ZenvazaApiClient
import mirinix.mapping.ZenvazaMarketMapper

/**
 * create() passes these parameters by position. Adding a dependency therefore means adding it
 * here, in create(), in get() and in createRepository(), each at the same position in its list.
 */
class ZenvazaRepositoryProvider(
    private val defaultDispatcher: Provider<CoroutineContext>,
    private val userManager: Provider<SessionManager>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val gordonDataSource: Provider<GordonCallStream>,
    private val remoteDataSource: Provider<ZenvazaApiClient>,
    private val marketDataSource: Provider<ZenvazaMarketRepository>,
    private val grpcMarketDataSource: Provider<ZenvazaGrpcDataSource>,
    private val localDataSource: Provider<ChallengeStore>,
    private val jsonMapper: Provider<MoshiConverter>,
    private val zenvazaDetailsMapper: Provider<ZenvazaDetailsMapper>,
    private val zenvazaMarketMapper: Provider<ZenvazaMarketMapper>,
    private val optInClient: Provider<OptInClient>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val sportTypeMapper: Provider<SportTypeMapper>
) : Factory<ZenvazaRepositoryImpl> {

    /**
     * Resolves every provider on each call and returns a new ZenvazaRepositoryImpl, so instances
     * built here are never shared between calls.
     */
    override fun get(): ZenvazaRepositoryImpl {
        // Kotlin evaluates these arguments left to right, so the providers are resolved in this
        // order. If one provider's get() throws, the later providers are never called and no
        // repository is built.
        return createRepository(
            defaultDispatcher.get(),
            userManager.get(),
            appLifecycleObserver.get(),
            gordonDataSource.get(),
            remoteDataSource.get(),
            marketDataSource.get(),
            grpcMarketDataSource.get(),
            localDataSource.get(),
            jsonMapper.get(),
            zenvazaDetailsMapper.get(),
            zenvazaMarketMapper.get(),
            optInClient.get(),
            featureFlipManager.get(),
            sportTypeMapper.get()
        )
    }

    /**
     * The companion offers two entry points: create() builds the deferred factory from providers,
     * while createRepository() builds a repository straight from values that are already resolved.
     */
    companion object {

        @JvmStatic
        fun create(
            defaultDispatcher: Provider<CoroutineContext>,
            userManager: Provider<SessionManager>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            gordonDataSource: Provider<GordonCallStream>,
            remoteDataSource: Provider<ZenvazaApiClient>,
            marketDataSource: Provider<ZenvazaMarketRepository>,
            grpcMarketDataSource: Provider<ZenvazaGrpcDataSource>,
            localDataSource: Provider<ChallengeStore>,
            jsonMapper: Provider<MoshiConverter>,
            zenvazaDetailsMapper: Provider<ZenvazaDetailsMapper>,
            zenvazaMarketMapper: Provider<ZenvazaMarketMapper>,
            optInClient: Provider<OptInClient>,
            featureFlipManager: Provider<FeatureFlipManager>,
            sportTypeMapper: Provider<SportTypeMapper>
        ): ZenvazaRepositoryProvider {
            // No provider's get() is called here, so building the factory does no dependency work;
            // that work happens on each get() of the returned factory.
            return ZenvazaRepositoryProvider(
                defaultDispatcher,
                userManager,
                appLifecycleObserver,
                gordonDataSource,
                remoteDataSource,
                marketDataSource,
                grpcMarketDataSource,
                localDataSource,
                jsonMapper,
                zenvazaDetailsMapper,
                zenvazaMarketMapper,
                optInClient,
                featureFlipManager,
                sportTypeMapper
            )
        }

        fun createRepository(
            defaultDispatcher: CoroutineContext,
            userManager: SessionManager,
            appLifecycleObserver: AppLifecycleObserver,
            gordonDataSource: GordonCallStream,
            remoteDataSource: ZenvazaApiClient,
            marketDataSource: ZenvazaMarketRepository,
            grpcMarketDataSource: ZenvazaGrpcDataSource,
            localDataSource: ChallengeStore,
            jsonMapper: MoshiConverter,
            zenvazaDetailsMapper: ZenvazaDetailsMapper,
            zenvazaMarketMapper: ZenvazaMarketMapper,
            optInClient: OptInClient,
            featureFlipManager: FeatureFlipManager,
            sportTypeMapper: SportTypeMapper
        ): ZenvazaRepositoryImpl {
            // Same positional order as get(); it must match the ZenvazaRepositoryImpl constructor.
            return ZenvazaRepositoryImpl(
                defaultDispatcher,
                userManager,
                appLifecycleObserver,
                gordonDataSource,
                remoteDataSource,
                marketDataSource,
                grpcMarketDataSource,
                localDataSource,
                jsonMapper,
                zenvazaDetailsMapper,
                zenvazaMarketMapper,
                optInClient,
                featureFlipManager,
                sportTypeMapper
            )
        }
    }
}
