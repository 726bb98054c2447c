/*
 * Adapts a `MatchHeaderViewModelFactory` to the `MatchHeaderCallbacks` interface by forwarding
 * `create` to `buildViewModel`. The companion wraps one adapter in a Dagger `InstanceFactory`, so
 * the provider returns that same adapter on every `get()`.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MatchHeaderViewModelFactory2(
    private val delegateFactory: MatchHeaderViewModelFactory,
) : MatchHeaderViewModel.MatchHeaderCallbacks {
    override fun create(savedStateHandle: SavedStateHandle): MatchHeaderViewModel {
        return delegateFactory.buildViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: MatchHeaderViewModelFactory): Provider<MatchHeaderViewModel.MatchHeaderCallbacks> =
            InstanceFactory.create(MatchHeaderViewModelFactory2(delegateFactory))
    }
}
