/*
 * Adapts BetBuilderRepositoryFactory to the BetBuilderRepository.Factory interface; provide wraps
 * one adapter in a Dagger InstanceFactory, so every injection gets that same instance.
 */
package com.jaldavex.pelladex.data.api.legacy

class BetBuilderFactoryProvider(private val delegateFactory: BetBuilderRepositoryFactory) : BetBuilderRepository.Factory {

    override fun create(eventId: Long): BetBuilderRepository {
        return delegateFactory.createRepository(eventId)
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: BetBuilderRepositoryFactory): javax.inject.Provider<BetBuilderRepository.Factory> {
            return dagger.internal.InstanceFactory.create(BetBuilderFactoryProvider(delegateFactory))
        }
    }
}
