/*
 * Dagger-style factory that builds a LeaderboardRewardMapper. It resolves the AmountFormatter from
 * the injected provider on each get call, so every call returns a new mapper.
 */
package com.jaldavex.core.challenge.ui.reward.leaderboard

import com.jaldavex.core.challenge.ui.amount.AmountFormatter

class LeaderboardRewardMapperProvider(private val amountConverter: javax.inject.Provider<AmountFormatter>) : dagger.internal.Factory<LeaderboardRewardMapper> {

    override fun get(): LeaderboardRewardMapper {
        return createMapper(
            amountConverter.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(amountConverter: javax.inject.Provider<AmountFormatter>): LeaderboardRewardMapperProvider =
            LeaderboardRewardMapperProvider(amountConverter)

        /**
         * Shared construction path used by get; callers that already hold a formatter can use it
         * without a provider.
         */
        fun createMapper(amountConverter: AmountFormatter): LeaderboardRewardMapper =
            LeaderboardRewardMapper(amountConverter)
    }
}
