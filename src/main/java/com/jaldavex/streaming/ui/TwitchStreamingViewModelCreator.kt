/*
 * Builds TwitchStreamingViewModel instances for a given web view. Each createViewModel call pulls
 * a fetcher and a mute manager from their providers, while the caller passes in the web view. The
 * static create only wraps the two providers; newInstance constructs a model directly from
 * resolved dependencies.
 */
package com.jaldavex.streaming.ui

import android.webkit.WebView
import com.jaldavex.streaming.StreamingFetcher
import inject.Provider

class TwitchStreamingViewModelCreator(
    private val streamingManager: @JvmSuppressWildcards Provider<StreamingFetcher>,
    private val streamingMuteManager: @JvmSuppressWildcards Provider<StreamingMuteManager>,
) {

    /**
     * Both providers are resolved again on every call. Only the web view differs between calls
     * made with the same creator.
     */
    fun createViewModel(webView: WebView): TwitchStreamingViewModel {
        return newInstance(
            streamingManager = streamingManager.get(),
            streamingMuteManager = streamingMuteManager.get(),
            webView = webView
        )
    }

    companion object {

        @JvmStatic
        fun create(
            streamingManager: Provider<StreamingFetcher>,
            streamingMuteManager: Provider<StreamingMuteManager>,
        ): TwitchStreamingViewModelCreator {
            return TwitchStreamingViewModelCreator(streamingManager, streamingMuteManager)
        }

        fun newInstance(
            streamingManager: StreamingFetcher,
            streamingMuteManager: StreamingMuteManager,
            webView: WebView,
        ): TwitchStreamingViewModel {
            return TwitchStreamingViewModel(streamingManager, streamingMuteManager, webView)
        }
    }
}
