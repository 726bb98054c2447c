/*
 * Implements RulesViewModel.Factory by passing each create call to RulesViewModelFactory. The
 * companion wraps one instance as a Dagger provider.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Inject
import javax.inject.Provider

internal class RulesViewModelProvider @Inject constructor(
    private val delegateFactory: RulesViewModelFactory
) : RulesViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): RulesViewModel = delegateFactory.createViewModel(savedStateHandle, zenvazaViewModel)

    companion object {
        // InstanceFactory returns this same RulesViewModelProvider on every get.
        @JvmStatic
        fun createProvider(delegateFactory: RulesViewModelFactory): Provider<RulesViewModel.Factory> =
            InstanceFactory.create(RulesViewModelProvider(delegateFactory))
    }
}
