/*
 * Adapts WinningsBannerDelegateFactory to the WinningsBannerViewModel.Effect interface, so that
 * callers of create get a WinningsBannerViewModel built by the delegate for their
 * SavedStateHandle. provideFactory wraps one adapter in a Dagger InstanceFactory, whose get()
 * returns that same object every time.
 */
package com.jaldavex.feature.winnings.ui.banner

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DelegatingWinningsBannerViewModelFactory(
    private val delegateFactory: WinningsBannerDelegateFactory,
) : WinningsBannerViewModel.Effect {
    override fun create(savedStateHandle: SavedStateHandle): WinningsBannerViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: WinningsBannerDelegateFactory):
                Provider<DelegatingWinningsBannerViewModelFactory> = InstanceFactory.create(
            DelegatingWinningsBannerViewModelFactory(
                delegateFactory
            )
        )
    }
}
