/*
 * Builds ScoreboardBannerViewStateMapper instances for Dagger. The factory holds a Provider for
 * each of the mapper's five dependencies. On every get() it pulls one value from each and passes
 * them, in the same order, to createViewModel. create() is the static entry point that builds the
 * factory itself, while createViewModel() builds the mapper directly from values that are already
 * resolved.
 */
package com.jaldavex.match.ui.card

import app.factory.DamImageUrls
import app.factory.SportEnumConverter
import app.providers2.StringResolver
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

class MatchCardFactory(
    private val iconPathBuilderInjected: Provider<DamImageUrls>,
    private val resourceProvider: Provider<StringResolver>,
    private val timerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<ScoreboardBannerViewStateMapper> {

    /**
     * The five providers are read when this is called, not when the factory is built, so the new
     * mapper receives whatever each Provider returns on this call.
     */
    override fun get(): ScoreboardBannerViewStateMapper {

        return createViewModel(
            iconPathBuilderInjected.get(),
            resourceProvider.get(),
            timerViewStateConverter.get(),
            sportEnumConverter.get(),
            featureFlipManager.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            iconPathBuilderInjected: Provider<DamImageUrls>,
            resourceProvider: Provider<StringResolver>,
            timerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
            sportEnumConverter: Provider<SportEnumConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): MatchCardFactory {
            return MatchCardFactory(
                iconPathBuilderInjected,
                resourceProvider,
                timerViewStateConverter,
                sportEnumConverter,
                featureFlipManager,
            )
        }

        /**
         * Takes plain instances instead of providers, so a mapper can be built without going
         * through the factory.
         */
        fun createViewModel(
            iconPathBuilderInjected: DamImageUrls,
            resourceProvider: StringResolver,
            timerViewStateConverter: ScoreboardTimerViewStateConverter,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
        ): ScoreboardBannerViewStateMapper {
            return ScoreboardBannerViewStateMapper(
                iconPathBuilderInjected,
                resourceProvider,
                timerViewStateConverter,
                sportEnumConverter,
                featureFlipManager,
            )
        }
    }
}
