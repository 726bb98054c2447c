/*
 * Adapts BasicDialogViewModelFactory to the BasicDialogViewModel.Factory interface by forwarding
 * create to the delegate. The companion wraps one adapter in a Dagger InstanceFactory, a provider
 * that returns that same adapter on every get.
 */
package com.jaldavex.compose.widget.dialog

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class BasicDialogViewModelFactoryAdapter(
    private val delegateFactory: BasicDialogViewModelFactory
) : BasicDialogViewModel.Factory {
    companion object {

        @JvmStatic
        fun create(
            delegateFactory: BasicDialogViewModelFactory
        ): Provider<BasicDialogViewModel.Factory> =
            InstanceFactory.create<BasicDialogViewModel.Factory>(BasicDialogViewModelFactoryAdapter(delegateFactory))
    }

    override fun create(savedStateHandle: SavedStateHandle): BasicDialogViewModel =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)
}
