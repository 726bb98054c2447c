/*
 * Supplies HotBetViewStateMapper instances to Dagger. Each get() call pulls a fresh
 * TrendCalculator from the injected provider and passes it to createViewState, which only calls
 * the mapper's constructor. create builds the factory itself.
 */
package com.jaldavex.feature.hotbets.ui

import javax.inject.Provider
import app.odds.TrendCalculator

class HotBetsStateProvider(
    private val oddsTypeConverter: Provider<TrendCalculator>
) : dagger.internal.Factory<HotBetViewStateMapper> {

    override fun get(): HotBetViewStateMapper = createViewState(oddsTypeConverter.get())

    companion object Factory {
        @JvmStatic
        fun create(
            oddsTypeConverter: Provider<TrendCalculator>
        ): HotBetsStateProvider = HotBetsStateProvider(oddsTypeConverter)

        fun createViewState(oddsTypeConverter: TrendCalculator): HotBetViewStateMapper = HotBetViewStateMapper(
            oddsTypeConverter
        )
    }
}
