/*
 * Holds Providers for the four dependencies of VelvaRoViewStateConverter and builds a new
 * converter on each get() from one instance taken from every provider. Whether those instances are
 * shared between converters depends on how the providers themselves are scoped. The static create
 * wraps providers into a factory. newVelvaRoViewStateConverter builds a converter directly from
 * ready instances.
 */
package com.jaldavex.feature.velvaro.ui

import android.content.Context
import app.odds.OddsViewStateConverter
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper as ScoreboardViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider

class VelvaRoViewStateConverterFactory(
    private val appContext: Provider<Context>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateConverter>,
    private val scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
    private val bettingOddsViewStateConverter: Provider<OddsViewStateConverter>
) : Factory<VelvaRoViewStateConverter> {
    /**
     * The providers are resolved here rather than in the constructor, so building the factory
     * creates none of the dependencies.
     */
    override fun get(): VelvaRoViewStateConverter =
        newVelvaRoViewStateConverter(
            appContext.get(),
            scoreboardViewStateConverter.get(),
            scoreboardTimerViewStateConverter.get(),
            bettingOddsViewStateConverter.get()
        )

    companion object {
        // @JvmStatic lets Java callers write VelvaRoViewStateConverterFactory.create(...) without
        // going through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateConverter>,
            scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
            bettingOddsViewStateConverter: Provider<OddsViewStateConverter>
        ): VelvaRoViewStateConverterFactory =
            VelvaRoViewStateConverterFactory(
                appContext,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                bettingOddsViewStateConverter
            )

        // This function has no @JvmStatic, so Java callers reach it through Companion. It is also
        // the single place where the constructor arguments are ordered, so get() relies on it.
        fun newVelvaRoViewStateConverter(
            appContext: Context,
            scoreboardViewStateConverter: ScoreboardViewStateConverter,
            scoreboardTimerViewStateConverter: ScoreboardTimerViewStateConverter,
            bettingOddsViewStateConverter: OddsViewStateConverter
        ): VelvaRoViewStateConverter =
            VelvaRoViewStateConverter(
                appContext,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                bettingOddsViewStateConverter
            )
    }
}
