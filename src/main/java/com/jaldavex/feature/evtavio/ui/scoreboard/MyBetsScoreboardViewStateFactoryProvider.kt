/*
 * Injection factory for MyBetsScoreboardViewStateFactory. It holds one Provider per dependency,
 * resolves them all in get() and hands the results to createMapper. The static create builds the
 * provider itself, and createMapper can also be called on its own to build the factory from
 * resolved dependencies.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import app.ui.format.RelativeDateFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Stores Providers rather than instances, so nothing is resolved until get() runs.
 */
class MyBetsScoreboardViewStateFactoryProvider(
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val eventDateFormatter: Provider<RelativeDateFormatter>,
    private val scoreboardGoalScorersConverter: Provider<GoalScorerViewStateMapper>,
    private val scoreboardTimerConverter: Provider<ScoreboardTimerViewStateConverter>
) : Factory<MyBetsScoreboardViewStateFactory> {
    /**
     * Resolves all four providers on every call and returns a new factory each time. Whether the
     * resolved dependencies are shared between calls depends on the providers themselves.
     */
    override fun get(): MyBetsScoreboardViewStateFactory {
        return createMapper(
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            eventDateFormatter = eventDateFormatter.get(),
            scoreboardGoalScorersConverter = scoreboardGoalScorersConverter.get(),
            scoreboardTimerConverter = scoreboardTimerConverter.get()
        )
    }

    companion object {
        /**
         * Only wraps the four providers; none of them is resolved here.
         */
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            eventDateFormatter: Provider<RelativeDateFormatter>,
            scoreboardGoalScorersConverter: Provider<GoalScorerViewStateMapper>,
            scoreboardTimerConverter: Provider<ScoreboardTimerViewStateConverter>
        ): MyBetsScoreboardViewStateFactoryProvider {
            return MyBetsScoreboardViewStateFactoryProvider(
                scoreboardViewStateConverter = scoreboardViewStateConverter,
                eventDateFormatter = eventDateFormatter,
                scoreboardGoalScorersConverter = scoreboardGoalScorersConverter,
                scoreboardTimerConverter = scoreboardTimerConverter
            )
        }

        /**
         * A plain constructor call with already resolved dependencies. get() goes through it, so
         * both paths build the factory the same way.
         */
        fun createMapper(
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            eventDateFormatter: RelativeDateFormatter,
            scoreboardGoalScorersConverter: GoalScorerViewStateMapper,
            scoreboardTimerConverter: ScoreboardTimerViewStateConverter
        ): MyBetsScoreboardViewStateFactory {
            return MyBetsScoreboardViewStateFactory(
                scoreboardViewStateConverter = scoreboardViewStateConverter,
                eventDateFormatter = eventDateFormatter,
                scoreboardGoalScorersConverter = scoreboardGoalScorersConverter,
                scoreboardTimerConverter = scoreboardTimerConverter
            )
        }
    }
}
