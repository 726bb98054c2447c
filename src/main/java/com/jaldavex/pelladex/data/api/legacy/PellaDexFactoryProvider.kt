package com.jaldavex.pelladex.data.api.legacy

/**
 * This adapts the factory to PellaDexRepository.Factory by passing each eventId through.
 */
class PellaDexFactoryProvider(private val delegateFactory: PellaDexRepositoryFactory) : PellaDexRepository.Factory {

    override fun create(eventId: Long): PellaDexRepository {
        return delegateFactory.createRepository(eventId)
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: PellaDexRepositoryFactory): javax.inject.Provider<PellaDexRepository.Factory> {
            return dagger.internal.InstanceFactory.create(PellaDexFactoryProvider(delegateFactory))
        }
    }
}
