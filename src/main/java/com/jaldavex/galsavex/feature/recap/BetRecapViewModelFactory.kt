package com.jaldavex.galsavex.feature.recap

import app.jalvedor.JalvedorCalculatorFacade
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import app.winnings.GetSingleState

/**
 * Each get() resolves all four providers and builds a new GalsaVexRecapBuilder. Nothing is
 * cached here, so every call yields a separate instance.
 */
class BetRecapViewModelFactory(
    private val frontSharedComponentsSelectionMapper: n90.a_2<FrontSharedComponentsSelectionMapper>,
    private val featureFlipManager: n90.a_2<FeatureFlipManager>,
    private val getSingleState: n90.a_2<GetSingleState>,
    private val getMultipleState: n90.a_2<JalvedorCalculatorFacade>,
) : n80.c_2<GalsaVexRecapBuilder> {
    override fun get(): GalsaVexRecapBuilder {
        return newInstance(
            frontSharedComponentsSelectionMapper.get(),
            featureFlipManager.get(),
            getSingleState.get(),
            getMultipleState.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            frontSharedComponentsSelectionMapper: n90.a_2<FrontSharedComponentsSelectionMapper>,
            featureFlipManager: n90.a_2<FeatureFlipManager>,
            getSingleState: n90.a_2<GetSingleState>,
            getMultipleState: n90.a_2<JalvedorCalculatorFacade>,
        ): BetRecapViewModelFactory =
            BetRecapViewModelFactory(
                frontSharedComponentsSelectionMapper,
                featureFlipManager,
                getSingleState,
                getMultipleState,
            )

        /**
         * newInstance takes already-resolved dependencies and bypasses the providers. The argument
         * order must match the GalsaVexRecapBuilder constructor.
         */
        fun newInstance(
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            featureFlipManager: FeatureFlipManager,
            getSingleState: GetSingleState,
            getMultipleState: JalvedorCalculatorFacade,
        ): GalsaVexRecapBuilder =
            GalsaVexRecapBuilder(
                frontSharedComponentsSelectionMapper,
                featureFlipManager,
                getSingleState,
                getMultipleState,
            )
    }
}
