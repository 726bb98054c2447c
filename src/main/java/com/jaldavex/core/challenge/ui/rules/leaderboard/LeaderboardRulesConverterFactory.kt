/*
 * Factory for LeaderboardRulesConverter built on the Dagger Factory interface. create stores three
 * providers, and each get call reads one instance from each provider in constructor order and
 * hands them to createConverter. createConverter builds a converter directly from dependencies the
 * caller already has. The class itself is internal to its module.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.core.challenge.ui.rules.RulesDateConverter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

internal class LeaderboardRulesConverterFactory(
    private val rulesDateConverter: Provider<RulesDateConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val rewardsConverter: Provider<LeaderboardRewardMapper>,
) : Factory<LeaderboardRulesConverter> {

    /**
     * The providers are read on every get call, so the converter's dependencies follow whatever
     * scoping each provider applies.
     */
    override fun get(): LeaderboardRulesConverter =
        createConverter(
            rulesDateConverter.get(),
            currencyFormatter.get(),
            rewardsConverter.get(),
        )

    companion object {

        @JvmStatic
        fun create(
            rulesDateConverter: Provider<RulesDateConverter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            rewardsConverter: Provider<LeaderboardRewardMapper>,
        ) =
            LeaderboardRulesConverterFactory(
                rulesDateConverter,
                currencyFormatter,
                rewardsConverter,
            )

        fun createConverter(
            rulesDateConverter: RulesDateConverter,
            currencyFormatter: CurrencyFormatter,
            rewardsConverter: LeaderboardRewardMapper,
        ) =
            LeaderboardRulesConverter(
                rulesDateConverter,
                currencyFormatter,
                rewardsConverter,
            )
    }
}
