/*
 * Builds SportsViewStateMapper as a Dagger Factory backed by six Providers. get resolves every
 * Provider at call time and passes the results to createMapper, so each call builds the mapper
 * from whatever instances the Providers return at that moment. create wraps given Providers in a
 * new factory. createMapper builds a mapper directly from instances that are already resolved,
 * with no Providers involved.
 */
package com.jaldavex.offer.sports.ui.mapper

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import javax.inject.Provider
import app.providers2.Clock
import app.providers2.StringResolver

class SportsViewStateMapperFactory(
    private val resourcesProvider: Provider<StringResolver>,
    private val imageHelper: Provider<FlagResources>,
    private val systemWrapper: Provider<Clock>,
    private val iconPathBuilderInjected: Provider<DamImageUrls>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<SportsViewStateMapper> {

    companion object {
        @JvmStatic
        fun create(
            resourcesProvider: Provider<StringResolver>,
            imageHelper: Provider<FlagResources>,
            systemWrapper: Provider<Clock>,
            iconPathBuilderInjected: Provider<DamImageUrls>,
            sportEnumConverter: Provider<SportEnumConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ) = SportsViewStateMapperFactory(
            resourcesProvider = resourcesProvider,
            imageHelper = imageHelper,
            systemWrapper = systemWrapper,
            iconPathBuilderInjected = iconPathBuilderInjected,
            sportEnumConverter = sportEnumConverter,
            featureFlipManager = featureFlipManager,
        )

        /**
         * Maps each argument one to one onto the mapper's constructor, so it is the single place
         * where a mapper is assembled.
         */
        fun createMapper(
            resourcesProvider: StringResolver,
            imageHelper: FlagResources,
            systemWrapper: Clock,
            iconPathBuilderInjected: DamImageUrls,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
        ) = SportsViewStateMapper(
            resourcesProvider = resourcesProvider,
            imageHelper = imageHelper,
            systemWrapper = systemWrapper,
            iconPathBuilderInjected = iconPathBuilderInjected,
            sportEnumConverter = sportEnumConverter,
            featureFlipManager = featureFlipManager,
        )
    }

    /**
     * Nothing is cached here: each get constructs another SportsViewStateMapper.
     */
    override fun get() = createMapper(
        resourcesProvider = resourcesProvider.get(),
        imageHelper = imageHelper.get(),
        systemWrapper = systemWrapper.get(),
        iconPathBuilderInjected = iconPathBuilderInjected.get(),
        sportEnumConverter = sportEnumConverter.get(),
        featureFlipManager = featureFlipManager.get(),
    )
}
