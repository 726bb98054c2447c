/*
 * Web client that lets a callback claim a navigation before the usual SportWebClient handling
 * runs.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import com.jaldavex.androidsportmodule.core.webview.SportWebClient

class UniversalLinkWebViewClient(
    progressBar: ProgressBar,
    private val checkInterceptUniversalLinks: (String) -> (Boolean)
): SportWebClient(progressBar){

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The || short-circuits, so super is skipped when the callback returns true. A null
        // request passes the string "null" to the callback.
        return checkInterceptUniversalLinks(request?.url.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

}
