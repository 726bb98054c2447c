/*
 * Adapts a ToolbarViewModelFactory to the StreamAndBetToolbarViewModel.Factory interface by
 * forwarding every create call to it. The companion wraps a newly built adapter in a Provider
 * through InstanceFactory.create.
 */
package com.jaldavex.offer.match.ui.streaming

import events.EventManager
import inject.Provider
import provider.InstanceFactory

class DelegatingToolbarViewModelFactory(
    delegateFactory: ToolbarViewModelFactory,
) : StreamAndBetToolbarViewModel.Factory {

    private val delegateFactory = delegateFactory

    /**
     * Passes the EventManager straight through, so each view model comes from the delegate's
     * createViewModel.
     */
    override fun create(eventManager: EventManager): StreamAndBetToolbarViewModel =
        delegateFactory.createViewModel(eventManager)

    companion object ProviderFactory {
        @JvmStatic
        fun asProvider(
            delegateFactory: ToolbarViewModelFactory,
        ): Provider<StreamAndBetToolbarViewModel.Factory> {
            // Each asProvider call builds one new adapter around the given delegate.
            return InstanceFactory.create(
                DelegatingToolbarViewModelFactory(
                    delegateFactory
                )
            )
        }
    }
}
