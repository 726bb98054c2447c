package com.jaldavex.compose.webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] implementation that invokes a given [onDestroyed] callback
 * **before** destroying the provided [WebView] instance.
 *
 * This ensures that any cleanup logic specified in [onDestroyed] is executed
 * prior to releasing the WebView's resources.
 *
 * Typically used with Compose's `DisposableEffect` to manage WebView lifecycle.
 *
 * @param onDestroyed A callback invoked with the WebView before it is destroyed.
 * @param webView The WebView instance to clean up and destroy.
 */
internal class WebViewDisposer(
    private val onDestroyed: (WebView) -> Unit,
    private val webView: WebView
) : DisposableEffectResult {

    /**
     * The callback runs first, so the view can still be used inside it. If the callback throws,
     * destroy is never reached.
     */
    override fun dispose() {
        // Notify the caller before destroying the WebView to allow for any pre-destroy actions.
        onDestroyed(webView)

        // Destroy the WebView to clean up resources.
        webView.destroy()
    }
}
