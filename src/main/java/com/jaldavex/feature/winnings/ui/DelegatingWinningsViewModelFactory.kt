/*
 * Adapts WinningsViewModelFactory to the WinningsViewModel.Factory interface. create passes the
 * per-screen SavedStateHandle and LogoHeaderViewModel unchanged to createViewModel, and provider
 * wraps such an adapter in a javax.inject.Provider for the dependency graph.
 */
package com.jaldavex.feature.winnings.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.LogoHeaderViewModel

internal class DelegatingWinningsViewModelFactory(
    private val delegateFactory: WinningsViewModelFactory
) : WinningsViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel
    ): WinningsViewModel {
        // Nothing is cached here, so each call returns whatever the delegate builds.
        return delegateFactory.createViewModel(savedStateHandle, logoHeaderViewModel)
    }

    companion object {
        @JvmStatic
        fun provider(delegateFactory: WinningsViewModelFactory): javax.inject.Provider<WinningsViewModel.Factory> {
            // Each call wraps a new adapter around the given factory and passes it to dagger.internal.InstanceFactory.create.
            return dagger.internal.InstanceFactory.create(DelegatingWinningsViewModelFactory(delegateFactory))
        }
    }
}
