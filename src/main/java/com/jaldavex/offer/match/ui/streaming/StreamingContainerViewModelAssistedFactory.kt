/*
 * Adapts the delegate factory to the view model's factory interface by passing the caller's event
 * manager and toolbar straight through. The companion wraps one adapter instance in a Provider for
 * injection.
 */
package com.jaldavex.offer.match.ui.streaming

import inject.Provider
import provider.InstanceFactory
import events.EventManager

class StreamingContainerViewModelAssistedFactory(
    private val delegateFactory: StreamingContainerViewModelDelegateFactory
) : StreamingContainerViewModel.StreamingContainerViewModelFactory {
    override fun create(eventManager: EventManager, toolbarViewModel: StreamAndBetToolbarViewModel): StreamingContainerViewModel =
        delegateFactory.createViewModel(eventManager, toolbarViewModel)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: StreamingContainerViewModelDelegateFactory
        ): Provider<StreamingContainerViewModel.StreamingContainerViewModelFactory> {
            // InstanceFactory.create wraps this one adapter, so every get on the Provider hands
            // back the same adapter.
            return InstanceFactory.create(StreamingContainerViewModelAssistedFactory(delegateFactory))
        }
    }
}
