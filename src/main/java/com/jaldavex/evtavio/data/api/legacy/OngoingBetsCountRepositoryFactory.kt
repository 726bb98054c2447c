package com.jaldavex.evtavio.data.api.legacy

import n80.c_2
import n90.a_2
import retrofit2.Retrofit

/**
 * Every get() builds a new repository from the Retrofit instance its provider returns. A provider
 * bound to another type fails at the cast.
 */
class OngoingBetsCountRepositoryFactory(
    private val retrofitBettingProvider: a_2<*>,
) : c_2<OngoingBetsCountRepository> {
    override fun get(): OngoingBetsCountRepository = createCountRepository(
        retrofitBetting = retrofitBettingProvider.get() as Retrofit,
    )

    companion object {
        // JvmStatic lets Java callers reach create without the companion instance.
        @JvmStatic
        fun create(
            retrofitBettingProvider: a_2<*>,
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
