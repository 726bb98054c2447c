package com.jaldavex.rox.batching

import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.network.RoxEventsApiClient
import n80.c_2
import n90.a_2

internal class RoxBatchingManagerProvider(
    private val analyticsApiClient: a_2<RoxEventsApiClient>,
    private val abTestRepository: a_2<AbTestRepository>,
    private val schedulerProvider: a_2<RepeatingTimer.Provider>,
) : c_2<RoxBatchingManager> {

    /**
     * Each call builds a new manager with its own queue and timer.
     */
    override fun get() = build(
        analyticsApiClient.get(),
        abTestRepository.get(),
        schedulerProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            analyticsApiClient: a_2<RoxEventsApiClient>,
            abTestRepository: a_2<AbTestRepository>,
            schedulerProvider: a_2<RepeatingTimer.Provider>,
        ) = RoxBatchingManagerProvider(analyticsApiClient, abTestRepository, schedulerProvider)

        // Takes already-resolved dependencies, unlike create.
        fun build(
            analyticsApiClient: RoxEventsApiClient,
            abTestRepository: AbTestRepository,
            schedulerProvider: RepeatingTimer.Provider,
        ) = RoxBatchingManager(analyticsApiClient, abTestRepository, schedulerProvider)
    }
}
