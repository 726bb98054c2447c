/*
 * Implements the view model's Factory interface by forwarding create to a
 * TwitchStreamingViewModelCreator. The static create wraps one new factory object in a provider
 * through InstanceFactory.
 */
package com.jaldavex.streaming.ui

import android.webkit.WebView
import inject.Provider
import provider.InstanceFactory

class TwitchStreamingViewModelFactoryImpl(private val delegateFactory: TwitchStreamingViewModelCreator) : TwitchStreamingViewModel.Factory {

    override fun create(webView: WebView): TwitchStreamingViewModel {
        return delegateFactory.createViewModel(webView)
    }

    companion object {

        @JvmStatic
        fun create(delegateFactory: TwitchStreamingViewModelCreator): Provider<TwitchStreamingViewModel.Factory> {
            return InstanceFactory.create(TwitchStreamingViewModelFactoryImpl(delegateFactory))
        }
    }
}
