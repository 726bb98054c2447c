/*
 * Builds TopPlayerViewStateMapper instances for a Dagger dependency graph. create wraps the three
 * converter providers in a factory. get then resolves each provider and passes the results to
 * newInstance, which calls the mapper's constructor with them in the same order.
 */
package com.jaldavex.feature.topplayers.ui

import dagger.internal.Factory as BindingFactory
import app.odds.OddsViewStateConverter
import javax.inject.Provider as BindingProvider
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper

class TopPlayerViewStateMapperFactory(
    private val scoreboardViewStateConverter: BindingProvider<ScoreboardViewStateMapper>,
    private val timerViewStateConverter: BindingProvider<ScoreboardTimerViewStateConverter>,
    private val bettingOddsViewStateConverter: BindingProvider<OddsViewStateConverter>,
) : BindingFactory<TopPlayerViewStateMapper> {

    /**
     * Each provider is called on every invocation and a new mapper is built each time, so whether
     * converters are shared depends on how the providers are scoped.
     */
    override fun get(): TopPlayerViewStateMapper {
        return newInstance(
            scoreboardViewStateConverter.get(),
            timerViewStateConverter.get(),
            bettingOddsViewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: BindingProvider<ScoreboardViewStateMapper>,
            timerViewStateConverter: BindingProvider<ScoreboardTimerViewStateConverter>,
            bettingOddsViewStateConverter: BindingProvider<OddsViewStateConverter>,
        ): TopPlayerViewStateMapperFactory {
            return TopPlayerViewStateMapperFactory(
                scoreboardViewStateConverter,
                timerViewStateConverter,
                bettingOddsViewStateConverter,
            )
        }

        /**
         * Builds the mapper directly from converters that are already resolved, with no providers
         * involved; get delegates here.
         */
        fun newInstance(
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            timerViewStateConverter: ScoreboardTimerViewStateConverter,
            bettingOddsViewStateConverter: OddsViewStateConverter,
        ): TopPlayerViewStateMapper {
            return TopPlayerViewStateMapper(
                scoreboardViewStateConverter,
                timerViewStateConverter,
                bettingOddsViewStateConverter,
            )
        }
    }
}
