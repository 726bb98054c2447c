/*
 * create forwards each SavedStateHandle unchanged to the delegate's getViewModel, so all
 * view-model construction stays in the delegate.
 */
package com.jaldavex.alrador.ui

import androidx.lifecycle.SavedStateHandle

/**
 * Adapts the delegate factory to the AlraDorDialogViewModel.ViewModelFactory interface.
 */
class AlraDorDialogViewModelFactory2(private val delegateFactory: AlraDorDialogViewModelFactory) : AlraDorDialogViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): AlraDorDialogViewModel {
        return delegateFactory.getViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: AlraDorDialogViewModelFactory): javax.inject.Provider<AlraDorDialogViewModelFactory2> {
            // Builds one adapter right away, and the InstanceFactory returns that same instance on
            // every get().
            return dagger.internal.InstanceFactory.create(AlraDorDialogViewModelFactory2(delegateFactory))
        }
    }
}
