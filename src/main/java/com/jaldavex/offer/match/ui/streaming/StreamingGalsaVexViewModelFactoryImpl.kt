package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.galsavex.domain.GalsaVexManager

/**
 * Adapts the interface declared inside StreamingJalveDorViewModel onto the delegate factory, which
 * holds all the other dependencies.
 */
class StreamingGalsaVexViewModelFactoryImpl constructor(
    private val delegateFactory: StreamingGalsaVexViewModelFactory
): StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory {

    override fun create(
        streamingContainerViewModel: StreamingContainerViewModel,
        lightGalsaVexManager: GalsaVexManager
    ): StreamingJalveDorViewModel {
        // Named arguments are needed because the interface takes streamingContainerViewModel first
        // while the delegate takes lightGalsaVexManager first.
        return delegateFactory.createGalsaVexViewModel(
            lightGalsaVexManager = lightGalsaVexManager,
            streamingContainerViewModel = streamingContainerViewModel
        )
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: StreamingGalsaVexViewModelFactory
        ): javax.inject.Provider<StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory> {
            // One instance is built per create call and passed to dagger.internal.InstanceFactory.create. The delegate it wraps
            // is shared, not copied.
            return dagger.internal.InstanceFactory.create(
                StreamingGalsaVexViewModelFactoryImpl(
                    delegateFactory = delegateFactory
                )
            )
        }

    }
}
