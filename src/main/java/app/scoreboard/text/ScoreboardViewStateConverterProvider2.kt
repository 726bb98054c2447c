/*
 * Supplies ScoreboardViewStateConverter2 instances through the injection Factory contract, holding
 * one InstanceProvider each for the card, period and outcome mappers. Each get resolves all three
 * providers and builds a new converter, with no caching. create builds the factory, and
 * createViewStateConverter builds the converter from dependencies that are already resolved.
 */
package app.scoreboard.text

import provider.InstanceProvider
import dagger.internal.Factory as InstanceFactory

class ScoreboardViewStateConverterProvider2(
    private val contestantCardViewStateConverter: InstanceProvider<ContestantCardMapper>,
    private val scorePeriodViewStateConverter: InstanceProvider<PeriodScoresMapper>,
    private val scoreboardScoreResultConverter: InstanceProvider<OutcomeCalculator>
) : InstanceFactory<ScoreboardViewStateConverter2> {

    override fun get(): ScoreboardViewStateConverter2 = createViewStateConverter(
        contestantCardViewStateConverter.get(),
        scorePeriodViewStateConverter.get(),
        scoreboardScoreResultConverter.get()
    )

    companion object {

        // JvmStatic makes create callable as a static method on the class from Java.
        @JvmStatic
        fun create(
            contestantCardViewStateConverter: InstanceProvider<ContestantCardMapper>,
            scorePeriodViewStateConverter: InstanceProvider<PeriodScoresMapper>,
            scoreboardScoreResultConverter: InstanceProvider<OutcomeCalculator>
        ): ScoreboardViewStateConverterProvider2 = ScoreboardViewStateConverterProvider2(
            contestantCardViewStateConverter,
            scorePeriodViewStateConverter,
            scoreboardScoreResultConverter
        )

        // Used by get, and usable on its own wherever the three dependencies are already at hand.
        fun createViewStateConverter(
            contestantCardViewStateConverter: ContestantCardMapper,
            scorePeriodViewStateConverter: PeriodScoresMapper,
            scoreboardScoreResultConverter: OutcomeCalculator
        ): ScoreboardViewStateConverter2 = ScoreboardViewStateConverter2(
            contestantCardViewStateConverter,
            scorePeriodViewStateConverter,
            scoreboardScoreResultConverter
        )
    }
}
