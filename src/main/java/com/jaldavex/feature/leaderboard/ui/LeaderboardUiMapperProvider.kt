/*
 * Dagger factory for LeaderboardUiMapper that holds one provider for each of the mapper's three
 * dependencies. On each get it pulls a value from every provider and builds the mapper through
 * newInstance. create wraps the three providers in a factory, and newInstance builds a mapper from
 * ready values.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverter
import com.jaldavex.sdk.helpers.NumberFormatter
import dagger.internal.Factory
import javax.inject.Provider

class LeaderboardUiMapperProvider(
    private val numberFormatter: Provider<NumberFormatter>,
    private val rulesConverter: Provider<LeaderboardRulesConverter>,
    private val rewardsConverter: Provider<LeaderboardRewardMapper>,
) : Factory<LeaderboardUiMapper> {
    /**
     * Nothing is cached here, so each call calls get on all three providers again and returns a
     * new mapper.
     */
    override fun get(): LeaderboardUiMapper =
        newInstance(
            numberFormatter.get(),
            rulesConverter.get(),
            rewardsConverter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            numberFormatter: Provider<NumberFormatter>,
            rulesConverter: Provider<LeaderboardRulesConverter>,
            rewardsConverter: Provider<LeaderboardRewardMapper>,
        ): LeaderboardUiMapperProvider =
            LeaderboardUiMapperProvider(numberFormatter, rulesConverter, rewardsConverter)

        fun newInstance(
            numberFormatter: NumberFormatter,
            rulesConverter: LeaderboardRulesConverter,
            rewardsConverter: LeaderboardRewardMapper,
        ): LeaderboardUiMapper =
            LeaderboardUiMapper(numberFormatter, rulesConverter, rewardsConverter)
    }
}
