/*
 * Dagger-style factory for RoxBatchingManager, reachable through create, which only wraps the
 * three providers.
 */
package com.jaldavex.rox.batching

import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.network.RoxEventsApiClient
import dagger.internal.Factory
import javax.inject.Provider

internal class RoxBatchingManagerProvider(
    private val analyticsApiClient: Provider<RoxEventsApiClient>,
    private val abTestRepository: Provider<AbTestRepository>,
    private val schedulerProvider: Provider<RepeatingTimer.Provider>,
) : Factory<RoxBatchingManager> {

    /**
     * Each provider is resolved at call time and passed to build, so every get returns a new
     * manager with its own queue and its own timer.
     */
    override fun get() = build(
        analyticsApiClient.get(),
        abTestRepository.get(),
        schedulerProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            analyticsApiClient: Provider<RoxEventsApiClient>,
            abTestRepository: Provider<AbTestRepository>,
            schedulerProvider: Provider<RepeatingTimer.Provider>,
        ) = RoxBatchingManagerProvider(analyticsApiClient, abTestRepository, schedulerProvider)

        // The AbTestRepository passed here is the one imported from the data package, not the
        // abtest package's class.
        fun build(
            analyticsApiClient: RoxEventsApiClient,
            abTestRepository: AbTestRepository,
            schedulerProvider: RepeatingTimer.Provider,
        ) = RoxBatchingManager(analyticsApiClient, abTestRepository, schedulerProvider)
    }
}
