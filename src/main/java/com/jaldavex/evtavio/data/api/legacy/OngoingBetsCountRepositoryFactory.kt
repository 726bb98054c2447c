/*
 * A Dagger factory with one provider. Each get() call casts the provided object to Retrofit and
 * builds a new OngoingBetsCountRepository. create only stores the provider, and
 * createCountRepository is the single place the constructor is called.
 */
package com.jaldavex.evtavio.data.api.legacy

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class OngoingBetsCountRepositoryFactory(
    private val retrofitBettingProvider: Provider<*>,
) : Factory<OngoingBetsCountRepository> {
    override fun get(): OngoingBetsCountRepository = createCountRepository(
        retrofitBetting = retrofitBettingProvider.get() as Retrofit,
    )

    companion object {
        @JvmStatic
        fun create(
            retrofitBettingProvider: Provider<*>,
        ): OngoingBetsCountRepositoryFactory = OngoingBetsCountRepositoryFactory(
            retrofitBettingProvider = retrofitBettingProvider,
        )

        fun createCountRepository(
            retrofitBetting: Retrofit,
        ): OngoingBetsCountRepository = OngoingBetsCountRepository(
            retrofitBetting = retrofitBetting,
        )
    }
}
