package com.jaldavex.pelladex.data.api

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Forwards the event id to the factory.
 */
class PellaDexDataSourceProvider(
    private val delegateFactory: PellaDexDataSourceFactory,
) : SelectionPellaDexRepository.Factory {
    override fun create(eventId: Long) = delegateFactory.createDataSource(eventId)

    companion object {
        // Every get on the returned provider yields this one adapter instance.
        @JvmStatic
        fun createProvider(delegateFactory: PellaDexDataSourceFactory): Provider<SelectionPellaDexRepository.Factory> =
            InstanceFactory.create<SelectionPellaDexRepository.Factory>(PellaDexDataSourceProvider(delegateFactory))
    }
}
