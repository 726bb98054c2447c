/*
 * Adapts the delegate factory to the MatchEndedViewModel.Factory interface and exposes it as a
 * Provider for injection.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class MatchEndedViewModelFactoryImpl(
    private val delegateFactory: MatchEndedViewModelDelegateFactory,
) : MatchEndedViewModel.Factory {
    /**
     * Forwards both runtime arguments unchanged and does no extra work.
     */
    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel) =
        delegateFactory.create(
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
        )

    companion object {
        // InstanceFactory holds the one prebuilt factory, so every get on this provider returns
        // that same object.
        @JvmStatic
        fun createProvider(delegateFactory: MatchEndedViewModelDelegateFactory): Provider<MatchEndedViewModel.Factory> =
            InstanceFactory.create<MatchEndedViewModel.Factory>(MatchEndedViewModelFactoryImpl(delegateFactory))
    }
}
