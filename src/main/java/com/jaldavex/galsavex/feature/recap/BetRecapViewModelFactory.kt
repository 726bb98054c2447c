/*
 * Supplies BetSlipRecapBuilder through dagger.internal.Factory. The static create() stores the
 * providers, get() resolves them, and newInstance() passes the results to the builder constructor.
 * The builder receives a selection mapper, a FeatureFlipManager, a GetSingleState and a
 * JalvedorCalculatorFacade, the last held in the getMultipleState slot.
 */
package com.jaldavex.galsavex.feature.recap

import app.jalvedor.JalvedorCalculatorFacade
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import app.winnings.GetSingleState

/**
 * Each get() resolves all four providers and builds a new BetSlipRecapBuilder. Nothing is
 * cached here, so every call yields a separate instance.
 */
class BetRecapViewModelFactory(
    private val frontSharedComponentsSelectionMapper: javax.inject.Provider<FrontSharedComponentsSelectionMapper>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val getSingleState: javax.inject.Provider<GetSingleState>,
    private val getMultipleState: javax.inject.Provider<JalvedorCalculatorFacade>,
) : dagger.internal.Factory<BetSlipRecapBuilder> {
    /**
     * The four parameter types all differ, so a reordering mistake between these calls and
     * newInstance fails at compile time rather than at run time.
     */
    override fun get(): BetSlipRecapBuilder {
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
            frontSharedComponentsSelectionMapper: javax.inject.Provider<FrontSharedComponentsSelectionMapper>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            getSingleState: javax.inject.Provider<GetSingleState>,
            getMultipleState: javax.inject.Provider<JalvedorCalculatorFacade>,
        ): BetRecapViewModelFactory =
            BetRecapViewModelFactory(
                frontSharedComponentsSelectionMapper,
                featureFlipManager,
                getSingleState,
                getMultipleState,
            )

        /**
         * newInstance takes already-resolved dependencies and bypasses the providers. The argument
         * order must match the BetSlipRecapBuilder constructor.
         */
        fun newInstance(
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            featureFlipManager: FeatureFlipManager,
            getSingleState: GetSingleState,
            getMultipleState: JalvedorCalculatorFacade,
        ): BetSlipRecapBuilder =
            BetSlipRecapBuilder(
                frontSharedComponentsSelectionMapper,
                featureFlipManager,
                getSingleState,
                getMultipleState,
            )
    }
}
