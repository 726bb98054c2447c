/*
 * Applies each view-model effect to the given WebView, either running a JavaScript string without
 * a result callback or loading a URL.
 */
package com.jaldavex.feature.talbetix.ui

import android.webkit.WebView

class ButtonsEventHandler {

    fun handleEffect(effect: WidgetViewEffect, webView: WebView) {
        when (effect) {
            is WidgetViewEffect.JavascriptEffect -> webView.evaluateJavascript(
                effect.javascript,
                null
            )
            is WidgetViewEffect.LoadUrlEffect -> webView.loadUrl(effect.url)
        }
    }
}
