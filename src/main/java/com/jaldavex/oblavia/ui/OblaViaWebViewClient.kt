/*
 * Runs the state's start script when a page finishes loading, and turns navigation to the state's
 * override URL into a close callback.
 */
package com.jaldavex.oblavia.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OblaViaWebViewClient(
    private val viewState: OblaViaViewState,
    private val onGameClosed: () -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        view.evaluateJavascript(viewState.startGameJS, null)
        super.onPageFinished(view, url)
    }

    // Navigating to the override URL means the game asked to be closed.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or any other URL returns false, so that page loads normally.
        if (request?.url == Uri.parse(viewState.overrideUrl)) {
            onGameClosed()
            return true
        }
        return false
    }
}
