/*
 * Adapts HtmlFullscreenViewModelProvider to the Factory interface. provideFactory wraps one
 * adapter in a Dagger InstanceFactory, so every get on the returned provider yields that same
 * factory object.
 */
package com.jaldavex.inappmessage.ui.html

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ViewModelFactoryImpl(
    private val delegateFactory: HtmlFullscreenViewModelProvider,
) : HtmlFullscreenViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle
    ): HtmlFullscreenViewModel = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: HtmlFullscreenViewModelProvider
        ): Provider<HtmlFullscreenViewModel.Factory> =
            InstanceFactory.create<HtmlFullscreenViewModel.Factory>(ViewModelFactoryImpl(delegateFactory))
    }
}
