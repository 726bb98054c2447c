/*
 * A Dagger factory that builds SportsItemMapper from eight Providers, one for each constructor
 * dependency. create wraps the providers in a factory. get resolves every provider on each call
 * and passes the values to newInstance, which calls the constructor in the same parameter order,
 * so each get call returns a new mapper.
 */
package com.jaldavex.offer.sports.ui.mapper

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import dagger.internal.Factory
import javax.inject.Provider
import app.providers2.Clock
import app.providers2.StringResolver
import regulation6.TelroTra
import turf.TurfManager

class SportsItemMapperFactory(
    private val resourcesProvider: Provider<StringResolver>,
    private val imageHelper: Provider<FlagResources>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val turfManager: Provider<TurfManager>,
    private val telroTra: Provider<TelroTra>,
    private val systemWrapper: Provider<Clock>,
    private val iconPathBuilderInjected: Provider<DamImageUrls>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
) : Factory<SportsItemMapper> {

    /**
     * Providers are resolved here rather than when the factory is built, so dependencies are
     * fetched only when a mapper is asked for.
     */
    override fun get(): SportsItemMapper =
        newInstance(
            resourcesProvider.get(),
            imageHelper.get(),
            featureFlipManager.get(),
            turfManager.get(),
            telroTra.get(),
            systemWrapper.get(),
            iconPathBuilderInjected.get(),
            sportEnumConverter.get(),
        )

    companion object {
        // With @JvmStatic, Java code can call create as a static method on the factory class
        // without going through Companion.
        @JvmStatic
        fun create(
            resourcesProvider: Provider<StringResolver>,
            imageHelper: Provider<FlagResources>,
            featureFlipManager: Provider<FeatureFlipManager>,
            turfManager: Provider<TurfManager>,
            telroTra: Provider<TelroTra>,
            systemWrapper: Provider<Clock>,
            iconPathBuilderInjected: Provider<DamImageUrls>,
            sportEnumConverter: Provider<SportEnumConverter>,
        ): SportsItemMapperFactory =
            SportsItemMapperFactory(
                resourcesProvider,
                imageHelper,
                featureFlipManager,
                turfManager,
                telroTra,
                systemWrapper,
                iconPathBuilderInjected,
                sportEnumConverter,
            )

        // Lets callers that already hold resolved dependencies build a mapper without providers.
        // It lacks @JvmStatic, so Java reaches it through Companion.
        fun newInstance(
            resourcesProvider: StringResolver,
            imageHelper: FlagResources,
            featureFlipManager: FeatureFlipManager,
            turfManager: TurfManager,
            telroTra: TelroTra,
            systemWrapper: Clock,
            iconPathBuilderInjected: DamImageUrls,
            sportEnumConverter: SportEnumConverter,
        ): SportsItemMapper =
            SportsItemMapper(
                resourcesProvider,
                imageHelper,
                featureFlipManager,
                turfManager,
                telroTra,
                systemWrapper,
                iconPathBuilderInjected,
                sportEnumConverter,
            )
    }
}
