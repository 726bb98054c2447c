package com.jaldavex.offer.sports.ui.mapper

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import n80.c_2
import n90.a_2
import app.providers2.Clock
import app.providers2.StringResolver
import regulation6.TelroTra
import turf.TurfManager

/**
 * Holds one provider per mapper dependency and resolves them only when a mapper is requested.
 */
class SportsItemMapperFactory(
    private val resourcesProvider: a_2<StringResolver>,
    private val imageHelper: a_2<FlagResources>,
    private val featureFlipManager: a_2<FeatureFlipManager>,
    private val turfManager: a_2<TurfManager>,
    private val telroTra: a_2<TelroTra>,
    private val systemWrapper: a_2<Clock>,
    private val iconPathBuilderInjected: a_2<DamImageUrls>,
    private val sportEnumConverter: a_2<SportEnumConverter>,
) : c_2<SportsItemMapper> {

    /**
     * Each call resolves every provider again and returns a new SportsItemMapper. Nothing is
     * cached here.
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
        // Exposed as a static method so Java callers can use it without the companion.
        @JvmStatic
        fun create(
            resourcesProvider: a_2<StringResolver>,
            imageHelper: a_2<FlagResources>,
            featureFlipManager: a_2<FeatureFlipManager>,
            turfManager: a_2<TurfManager>,
            telroTra: a_2<TelroTra>,
            systemWrapper: a_2<Clock>,
            iconPathBuilderInjected: a_2<DamImageUrls>,
            sportEnumConverter: a_2<SportEnumConverter>,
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

        // Builds a mapper from dependencies that are already resolved. The arguments are passed in
        // the constructor's order.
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
