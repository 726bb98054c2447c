/*
 * Adapts the delegate factory to MissionRulesViewModel.ViewModelFactory, so a view model is
 * created from a SavedStateHandle. createProvider wraps one such adapter in a Dagger
 * InstanceFactory, which returns that same instance every time.
 */
package com.jaldavex.mission.ui.rules

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class MissionRulesViewModelFactoryImpl(
    private val delegateFactory: MissionRulesViewModelDelegateFactory
) : MissionRulesViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: MissionRulesViewModelDelegateFactory
        ): Provider<MissionRulesViewModel.ViewModelFactory> =
            InstanceFactory.create(MissionRulesViewModelFactoryImpl(delegateFactory))
    }
}
