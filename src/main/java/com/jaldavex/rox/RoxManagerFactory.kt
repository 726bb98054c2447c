/*
 * Builds RoxManager instances for dependency injection. The factory holds one Provider per
 * dependency and, on each get(), takes an instance from each provider and hands them to
 * createManager. The static create only wraps the providers, while createManager builds a manager
 * from instances that already exist.
 */
package com.jaldavex.rox

import app.analytics.rox.RoxTracker
import com.jaldavex.rox.abtest.AbTestRepository
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.push.RoxPushManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Factory to create [RoxManager] using Dependency Injection.
 *
 */
class RoxManagerFactory constructor(
    private val pushManager: Provider<RoxPushManager>,
    private val analyticsManager: Provider<RoxTracker>,
    private val roxAbTestManager: Provider<AbTestRepository>,
    private val batchingManager: Provider<RoxBatchingManager>,
    private val dispatcherIO: Provider<CoroutineContext>
) : Factory<RoxManager> {

    /**
     * Every call constructs a new RoxManager with its own coroutine scope and its own initialized
     * flag set to false, so initialize must be called on that instance before any method that
     * checks initialization, which otherwise throws RoxNotInitializedException.
     */
    override fun get() = createManager(
        pushManager = pushManager.get(),
        analyticsManager = analyticsManager.get(),
        roxAbTestManager = roxAbTestManager.get(),
        batchingManager = batchingManager.get(),
        dispatcherIO = dispatcherIO.get()
    )

    companion object {

        // JvmStatic lets Java callers use create as a static method.
        @JvmStatic
        fun create(
            pushManager: Provider<RoxPushManager>,
            analyticsManager: Provider<RoxTracker>,
            roxAbTestManager: Provider<AbTestRepository>,
            batchingManager: Provider<RoxBatchingManager>,
            dispatcherIO: Provider<CoroutineContext>
        ) = RoxManagerFactory(
            pushManager = pushManager,
            analyticsManager = analyticsManager,
            roxAbTestManager = roxAbTestManager,
            batchingManager = batchingManager,
            dispatcherIO = dispatcherIO
        )

        // Usable without providers when the dependencies already exist.
        fun createManager(
            pushManager: RoxPushManager,
            analyticsManager: RoxTracker,
            roxAbTestManager: AbTestRepository,
            batchingManager: RoxBatchingManager,
            dispatcherIO: CoroutineContext
        ) = RoxManager(
            pushManager = pushManager,
            analyticsManager = analyticsManager,
            roxAbTestManager = roxAbTestManager,
            batchingManager = batchingManager,
            dispatcherIO = dispatcherIO
        )
    }
}
