/*
 * Dagger factory for GoalScorerViewStateMapper. It holds one provider per constructor dependency
 * and builds a new mapper on each get call.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.providers2.Clock
import app.scoreboard.text.ScoreboardPeriodTypeFormatter

class GoalScorerViewStateMapperProvider(
    private val appContext: Provider<Context>,
    private val periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
    private val systemWrapper: Provider<Clock>
) : Factory<GoalScorerViewStateMapper> {
    /**
     * Resolves all three providers on every call, so each get returns a fresh mapper built from
     * whatever instances the providers return at that moment.
     */
    override fun get(): GoalScorerViewStateMapper {
        return newInstance(
            appContext.get(),
            periodTypeConverter.get(),
            systemWrapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
            systemWrapper: Provider<Clock>
        ): GoalScorerViewStateMapperProvider {
            // Only wraps the providers, and nothing is resolved until get is called.
            return GoalScorerViewStateMapperProvider(appContext, periodTypeConverter, systemWrapper)
        }

        fun newInstance(
            appContext: Context,
            periodTypeConverter: ScoreboardPeriodTypeFormatter,
            systemWrapper: Clock
        ): GoalScorerViewStateMapper {
            // Builds the mapper directly. get uses it, and it can be called without providers.
            return GoalScorerViewStateMapper(appContext, periodTypeConverter, systemWrapper)
        }
    }
}
