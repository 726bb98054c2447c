/*
 * Implements ScorerDetailsViewModelFactory by forwarding each create call to
 * ScorerDetailsViewModelProvider, which supplies the injected dependencies.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class ScorerDetailsViewModelFactoryImpl(
    private val delegateFactory: ScorerDetailsViewModelProvider
) : ScorerDetailsViewModel.ScorerDetailsViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): ScorerDetailsViewModel {
        return delegateFactory[savedStateHandle, zenvazaViewModel]
    }

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: ScorerDetailsViewModelProvider
        ): Provider<ScorerDetailsViewModel.ScorerDetailsViewModelFactory> {
            // Wraps the single factory instance in a Dagger InstanceFactory, whose get returns
            // that same instance each time.
            return InstanceFactory.create<ScorerDetailsViewModel.ScorerDetailsViewModelFactory>(
                ScorerDetailsViewModelFactoryImpl(delegateFactory)
            )
        }
    }
}
