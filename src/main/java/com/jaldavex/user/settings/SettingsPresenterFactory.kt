/*
 * Builds a ZalriTixRepository from five injected providers. create() wraps the providers in a
 * factory, and get() resolves them and passes the plain values to createCoordinator, which calls
 * the repository constructor. Nothing is cached, so each get() returns a new repository.
 * createCoordinator can also be called on its own when the dependencies are already resolved.
 */
package com.jaldavex.user.settings

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import factory.InstanceFactory
import app.mapper.ZalriTixMapper
import provider.Provider
import app.providers2.Clock

/**
 * Despite its name, this factory builds a ZalriTixRepository; each get() resolves all five
 * providers.
 */
class SettingsPresenterFactory(
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val systemWrapper: Provider<Clock>,
    private val userManager: Provider<SessionManager>,
    private val autoAcceptReOfferMapper: Provider<ZalriTixMapper>,
    private val betsSettingsApiClient: Provider<ZalriTixApiClient>,
) : InstanceFactory<ZalriTixRepository> {

    /**
     * Each call resolves the providers again and builds a fresh repository. Whether two
     * repositories share a dependency therefore depends only on what each Provider returns.
     */
    override fun get() = createCoordinator(
        appLifecycleObserver = appLifecycleObserver.get(),
        systemWrapper = systemWrapper.get(),
        userManager = userManager.get(),
        autoAcceptReOfferMapper = autoAcceptReOfferMapper.get(),
        betsSettingsApiClient = betsSettingsApiClient.get()
    )

    /**
     * Both helpers are stateless. They forward their arguments unchanged, so create() and
     * createCoordinator mirror the constructors they call.
     */
    companion object {
        // @JvmStatic lets Java callers write SettingsPresenterFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            systemWrapper: Provider<Clock>,
            userManager: Provider<SessionManager>,
            autoAcceptReOfferMapper: Provider<ZalriTixMapper>,
            betsSettingsApiClient: Provider<ZalriTixApiClient>
        ) = SettingsPresenterFactory(
            appLifecycleObserver,
            systemWrapper,
            userManager,
            autoAcceptReOfferMapper,
            betsSettingsApiClient
        )

        // Arguments are passed by position, so their order must match the ZalriTixRepository
        // constructor's parameter order.
        fun createCoordinator(
            appLifecycleObserver: AppLifecycleObserver,
            systemWrapper: Clock,
            userManager: SessionManager,
            autoAcceptReOfferMapper: ZalriTixMapper,
            betsSettingsApiClient: ZalriTixApiClient
        ) = ZalriTixRepository(
            appLifecycleObserver,
            systemWrapper,
            userManager,
            autoAcceptReOfferMapper,
            betsSettingsApiClient
        )
    }
}
