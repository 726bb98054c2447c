/*
 * Implements OptInViewModel.Factory by forwarding each create call to
 * OptInViewModelDelegateFactory.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class OptInViewModelFactoryImpl(private val delegateFactory: OptInViewModelDelegateFactory) :
    OptInViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): OptInViewModel =
        delegateFactory.get(savedStateHandle, zenvazaViewModel)

    companion object {
        // InstanceFactory wraps the single factory object built here, so the returned Provider
        // hands back that same object on every get.
        @JvmStatic
        fun create(delegateFactory: OptInViewModelDelegateFactory): Provider<OptInViewModel.Factory> =
            InstanceFactory.create(OptInViewModelFactoryImpl(delegateFactory))
    }

}
