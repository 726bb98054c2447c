package com.jaldavex.androidsportmodule.core.webview

import android.webkit.WebView

/**
 * What WebViewNavigationHandler asks its web client to do with a page.
 */
sealed class WebViewEvent {
    /** The pending in-app url was not reached: stop the load. */
    data class StopLoading(val webView: WebView) : WebViewEvent()

    /** A page outside the app's domains, or a PDF: open it in a custom tab. */
    data class OpenCustomTab(val view: WebView, val url: String) : WebViewEvent()

    /** Load the page again with the app's request headers. */
    data class LoadWithHeaders(val view: WebView, val url: String) : WebViewEvent()

    /** A mailto link: open the mail app. */
    data class SendEmail(val view: WebView, val address: String) : WebViewEvent()
}
