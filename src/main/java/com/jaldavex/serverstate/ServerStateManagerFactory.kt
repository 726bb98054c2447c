/*
 * Builds ServerStateManager instances from providers for dependency injection. create wraps the
 * six providers in a factory. get reads one value from each provider and passes them to
 * createServerStateManager, which calls the constructor. Every get call returns a new manager, and
 * each new manager subscribes again to the lifecycle, check-request and section streams.
 */
package com.jaldavex.serverstate

import android.content.Context
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.serverstate.api.ServerStateRepository
import factory.Factory
import io.reactivex.Observable
import provider.Provider
import analytics6.AnalyticsSection

class ServerStateManagerFactory(
    private val appContext: Provider<Context>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val serverStateApiClient: Provider<ServerStateRepository>,
    private val serverStateCheckRequireRelay: Provider<Observable<Unit>>,
    private val serverStateCheckRequireGrpcRelay: Provider<Observable<Unit>>,
    private val subUniverseRelay: Provider<Observable<AnalyticsSection>>
) : Factory<ServerStateManager> {

    /**
     * Providers are read at each call rather than at construction, so a provider that returns new
     * objects gives each manager its own.
     */
    override fun get() = createServerStateManager(
        appContext.get(),
        appLifecycleObserver.get(),
        serverStateApiClient.get(),
        serverStateCheckRequireRelay.get(),
        serverStateCheckRequireGrpcRelay.get(),
        subUniverseRelay.get()
    )

    companion object {

        // @JvmStatic lets Java callers call create on the class itself, without going through
        // Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            serverStateApiClient: Provider<ServerStateRepository>,
            serverStateCheckRequireRelay: Provider<Observable<Unit>>,
            serverStateCheckRequireGrpcRelay: Provider<Observable<Unit>>,
            subUniverseRelay: Provider<Observable<AnalyticsSection>>
        ) =
            ServerStateManagerFactory(
                appContext,
                appLifecycleObserver,
                serverStateApiClient,
                serverStateCheckRequireRelay,
                serverStateCheckRequireGrpcRelay,
                subUniverseRelay
            )

        // Builds a manager directly when the dependencies are already at hand and no providers are
        // needed.
        fun createServerStateManager(
            appContext: Context,
            appLifecycleObserver: AppLifecycleObserver,
            serverStateApiClient: ServerStateRepository,
            serverStateCheckRequireRelay: Observable<Unit>,
            serverStateCheckRequireGrpcRelay: Observable<Unit>,
            subUniverseRelay: Observable<AnalyticsSection>
        ) = ServerStateManager(
            appContext,
            appLifecycleObserver,
            serverStateApiClient,
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay,
            subUniverseRelay
        )
    }
}
