/*
 * Builds GordonCallStream instances from five dependencies that are each supplied through a
 * Provider. Each call to get() asks every provider for its current value and hands the results to
 * createGordon, which calls the GordonCallStream constructor, so this factory keeps no stream of
 * its own and returns a new one on each call. The companion's create wraps the providers into a
 * factory, while createGordon skips the providers and builds from values that are already
 * resolved.
 */
package com.jaldavex.core.gordon

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import errorreporting.Logger2
import factory.Factory
import grpc.SyncCoroutineStub
import provider.Provider
import kotlin.coroutines.CoroutineContext

class GordonProvider(
    private val stub: Provider<SyncCoroutineStub>,
    private val userManager: Provider<SessionManager>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val ioDispatcher: Provider<CoroutineContext>,
    private val remoteLogger: Provider<Logger2>
) : Factory<GordonCallStream> {


    /**
     * Arguments must stay in the same order as createGordon's parameters, since the shared types
     * leave mismatches easy to miss.
     */
    override fun get(): GordonCallStream = createGordon(
        stub.get(),
        userManager.get(),
        appLifecycleObserver.get(),
        ioDispatcher.get(),
        remoteLogger.get()
    )

    companion object {
        @JvmStatic
        fun create(
            stub: Provider<SyncCoroutineStub>,
            userManager: Provider<SessionManager>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            ioDispatcher: Provider<CoroutineContext>,
            remoteLogger: Provider<Logger2>
        ): GordonProvider =
            GordonProvider(
                stub,
                userManager,
                appLifecycleObserver,
                ioDispatcher,
                remoteLogger,
            )

        // Lets callers that already hold the resolved dependencies build a stream without going
        // through Provider wrappers.
        fun createGordon(
            stub: SyncCoroutineStub,
            userManager: SessionManager,
            appLifecycleObserver: AppLifecycleObserver,
            ioDispatcher: CoroutineContext,
            remoteLogger: Logger2
        ): GordonCallStream = GordonCallStream(
            stub,
            userManager,
            appLifecycleObserver,
            ioDispatcher,
            remoteLogger
        )
    }
}
