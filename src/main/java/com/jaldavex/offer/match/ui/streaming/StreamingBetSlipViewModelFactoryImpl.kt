package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.galsavex.domain.BetSlipManager

/**
 * Adapts the interface declared inside StreamingJalveDorViewModel onto the delegate factory, which
 * holds all the other dependencies.
 */
class StreamingBetSlipViewModelFactoryImpl constructor(
    private val delegateFactory: StreamingBetSlipViewModelFactory
): StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory {

    override fun create(
        streamingContainerViewModel: StreamingContainerViewModel,
        lightBetSlipManager: BetSlipManager
    ): StreamingJalveDorViewModel {
        // Named arguments are needed because the interface takes streamingContainerViewModel first
        // while the delegate takes lightBetSlipManager first.
        return delegateFactory.createBetSlipViewModel(
            lightBetSlipManager = lightBetSlipManager,
            streamingContainerViewModel = streamingContainerViewModel
        )
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: StreamingBetSlipViewModelFactory
        ): javax.inject.Provider<StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory> {
            // One instance is built per create call and passed to dagger.internal.InstanceFactory.create. The delegate it wraps
            // is shared, not copied.
            return dagger.internal.InstanceFactory.create(
                StreamingBetSlipViewModelFactoryImpl(
                    delegateFactory = delegateFactory
                )
            )
        }

    }
}
