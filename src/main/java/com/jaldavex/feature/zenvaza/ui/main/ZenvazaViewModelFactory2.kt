/*
 * Adapts a ZenvazaViewModelFactory to the ZenvazaViewModel.Factory interface. create hands the
 * SavedStateHandle to delegateFactory.createViewModel and returns its result. The companion wraps
 * one adapter in a Dagger InstanceFactory, so every get() on that Provider yields the same
 * adapter.
 */
package com.jaldavex.feature.zenvaza.ui.main

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

/**
 * Implements ZenvazaViewModel.Factory by passing every createViewModel call unchanged to
 * delegateFactory.
 */
class ZenvazaViewModelFactory2(private val delegateFactory: ZenvazaViewModelFactory) :
    ZenvazaViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): ZenvazaViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun factory(delegateFactory: ZenvazaViewModelFactory): Provider<ZenvazaViewModel.Factory> {
            return dagger.internal.InstanceFactory.create(ZenvazaViewModelFactory2(delegateFactory))
        }
    }
}
