/*
 * Adapts BetBuilderDataSourceFactory to SelectionBetBuilderRepository.Factory, so each create call
 * builds a fresh repository for the given event id.
 */
package com.jaldavex.pelladex.data.api

import dagger.internal.InstanceFactory
import javax.inject.Provider

class BetBuilderDataSourceProvider(
    private val delegateFactory: BetBuilderDataSourceFactory,
) : SelectionBetBuilderRepository.Factory {
    override fun create(eventId: Long) = delegateFactory.createDataSource(eventId)

    companion object {
        // Dagger's InstanceFactory hands out this one adapter on every get().
        @JvmStatic
        fun createProvider(delegateFactory: BetBuilderDataSourceFactory): Provider<SelectionBetBuilderRepository.Factory> =
            InstanceFactory.create<SelectionBetBuilderRepository.Factory>(BetBuilderDataSourceProvider(delegateFactory))
    }
}
