/*
 * Web view client that keeps the default error handling and also writes each received resource
 * error, in its string form, to the app log.
 */
package com.jaldavex.streaming.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class LoggingWebViewClient : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Logger.log("Twitch WebView error received : $error")
    }
}
