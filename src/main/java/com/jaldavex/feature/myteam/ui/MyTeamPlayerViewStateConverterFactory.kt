/*
 * Dagger factory that builds a MyTeamPlayerViewStateConverter from two providers. create() only
 * wraps the providers, and newInstance() only calls the constructor. get() connects the two by
 * pulling a value from each provider and passing both to newInstance.
 */
package com.jaldavex.feature.myteam.ui

import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper

class MyTeamPlayerViewStateConverterFactory(
    private val scoreboardViewStateConverter: javax.inject.Provider<ScoreboardViewStateMapper>,
    private val timerViewStateConverter: javax.inject.Provider<ScoreboardTimerViewStateConverter>,
) : dagger.internal.Factory<MyTeamPlayerViewStateConverter> {

    /**
     * Each call asks both providers again and builds a new converter, so nothing is cached in this
     * factory.
     */
    override fun get(): MyTeamPlayerViewStateConverter {
        return newInstance(
            scoreboardViewStateConverter.get(),
            timerViewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: javax.inject.Provider<ScoreboardViewStateMapper>,
            timerViewStateConverter: javax.inject.Provider<ScoreboardTimerViewStateConverter>,
        ): MyTeamPlayerViewStateConverterFactory {
            return MyTeamPlayerViewStateConverterFactory(scoreboardViewStateConverter, timerViewStateConverter)
        }

        /**
         * Lets callers that already hold both converters build the object without going through
         * providers.
         */
        fun newInstance(
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            timerViewStateConverter: ScoreboardTimerViewStateConverter,
        ): MyTeamPlayerViewStateConverter {
            return MyTeamPlayerViewStateConverter(scoreboardViewStateConverter, timerViewStateConverter)
        }
    }
}
