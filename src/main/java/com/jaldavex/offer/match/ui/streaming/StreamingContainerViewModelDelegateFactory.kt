/*
 * Builds StreamingContainerViewModel from two injected Providers plus two per-call arguments. The
 * instance method resolves the Providers at each call and passes everything to the companion's
 * createViewModel, the one place here that calls the constructor.
 */
package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.StreamingFetcher
import inject.Provider
import events.EventManager

class StreamingContainerViewModelDelegateFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val streamingManager: Provider<StreamingFetcher>
) {

    fun createViewModel(
        streamAndBetEventManager: EventManager,
        toolbarViewModel: StreamAndBetToolbarViewModel
    ): StreamingContainerViewModel {
        // The Providers are resolved here, at creation time, rather than when this factory is
        // built.
        return Companion.createViewModel(
            featureFlipManager.get(), streamAndBetEventManager, toolbarViewModel, streamingManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            streamingManager: Provider<StreamingFetcher>
        ): StreamingContainerViewModelDelegateFactory {
            return StreamingContainerViewModelDelegateFactory(featureFlipManager, streamingManager)
        }

        fun createViewModel(
            featureFlipManager: FeatureFlipManager,
            streamAndBetEventManager: EventManager,
            toolbarViewModel: StreamAndBetToolbarViewModel,
            streamingManager: StreamingFetcher
        ): StreamingContainerViewModel {

            // Arguments follow the constructor order: flag manager, event manager, toolbar,
            // fetcher.
            return StreamingContainerViewModel(
                featureFlipManager, streamAndBetEventManager, toolbarViewModel, streamingManager
            )
        }
    }
}
