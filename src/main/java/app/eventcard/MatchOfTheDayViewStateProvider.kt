/*
 * Wires six providers into an EventCardViewStateConverter in the Dagger factory style. create only
 * stores the providers, and nothing is resolved until get is called. get then resolves every
 * provider once, in declaration order, and passes the results to createViewState. createViewState
 * calls the converter constructor with named arguments and can also be called directly when the
 * dependencies are already built.
 */
package app.eventcard

import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardViewStateMapper
import com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper
import dagger.internal.Factory
import provider.Provider

/**
 * Each get builds a new EventCardViewStateConverter; whether its dependencies are shared between
 * calls depends on what each provider returns.
 */
class EventCardViewStateConverterEntryPoint(
    private val bannerViewStateConverter: Provider<CardHeaderViewStateConverter>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
    private val mainMarketsViewStateConverter: Provider<MainMarketsViewStateMapper>,
    private val borderUrlViewStateConverter: Provider<PatternImageProvider>,
    private val matchOfTheDayUrlProvider: Provider<MatchOfTheDayLogoUrl>,
) : Factory<EventCardViewStateConverter> {
    /**
     * Arguments are evaluated in source order, so the providers are called top to bottom;
     * matchOfTheDayUrlProvider.get() yields a MatchOfTheDayLogoUrl instance, which is the value
     * the converter receives.
     */
    override fun get(): EventCardViewStateConverter = createViewState(
        bannerViewStateConverter = bannerViewStateConverter.get(),
        scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
        scoreboardActionViewStateConverter = scoreboardActionViewStateConverter.get(),
        mainMarketsViewStateConverter = mainMarketsViewStateConverter.get(),
        borderUrlViewStateConverter = borderUrlViewStateConverter.get(),
        matchOfTheDayUrlProvider = matchOfTheDayUrlProvider.get(),
        )

    companion object {
        // JvmStatic exposes create as a static method on the outer class for Java callers,
        // alongside access through Companion.
        @JvmStatic
        fun create(
            bannerViewStateConverter: Provider<CardHeaderViewStateConverter>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardActionViewStateConverter: Provider<ScoreboardActionMapper>,
            mainMarketsViewStateConverter: Provider<MainMarketsViewStateMapper>,
            borderUrlViewStateConverter: Provider<PatternImageProvider>,
            matchOfTheDayUrlProvider: Provider<MatchOfTheDayLogoUrl>
        ): EventCardViewStateConverterEntryPoint = EventCardViewStateConverterEntryPoint(
        bannerViewStateConverter = bannerViewStateConverter,
        scoreboardViewStateConverter = scoreboardViewStateConverter,
        scoreboardActionViewStateConverter = scoreboardActionViewStateConverter,
        mainMarketsViewStateConverter = mainMarketsViewStateConverter,
        borderUrlViewStateConverter = borderUrlViewStateConverter,
        matchOfTheDayUrlProvider = matchOfTheDayUrlProvider
    )

        // Passes each argument unchanged, by name, to the converter constructor, so callers that
        // already hold the instances need no providers.
        fun createViewState(
            bannerViewStateConverter: CardHeaderViewStateConverter,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardActionViewStateConverter: ScoreboardActionMapper,
            mainMarketsViewStateConverter: MainMarketsViewStateMapper,
            borderUrlViewStateConverter: PatternImageProvider,
            matchOfTheDayUrlProvider: MatchOfTheDayLogoUrl
        ) = EventCardViewStateConverter(
            bannerViewStateConverter = bannerViewStateConverter,
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            scoreboardActionViewStateConverter = scoreboardActionViewStateConverter,
            mainMarketsViewStateConverter = mainMarketsViewStateConverter,
            borderUrlViewStateConverter = borderUrlViewStateConverter,
            matchOfTheDayUrlProvider = matchOfTheDayUrlProvider,
        )
    }
}
