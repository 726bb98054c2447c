/*
 * Adapts ShareViewModelFactory to the ShareViewModel.Factory interface by forwarding create to
 * createViewModel, and wraps one adapter instance in a Dagger InstanceFactory so it can be
 * injected as a Provider.
 */
package com.jaldavex.feature.brisavan.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.LogoHeaderViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ShareViewModelFactoryImpl(
    private val delegateFactory: ShareViewModelFactory
) : ShareViewModel.Factory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel
    ): ShareViewModel {
        return delegateFactory.createViewModel(savedStateHandle, logoHeaderViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ShareViewModelFactory): Provider<ShareViewModel.Factory> {
            // InstanceFactory returns this same adapter on every get(), so all injections share
            // one instance.
            return InstanceFactory.create(ShareViewModelFactoryImpl(delegateFactory))
        }
    }
}
