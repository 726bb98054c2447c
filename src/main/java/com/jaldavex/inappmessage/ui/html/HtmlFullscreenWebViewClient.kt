package com.jaldavex.inappmessage.ui.html

import android.webkit.WebViewClient

/**
 * The message's web view client: pages and the links followed in them load inside the screen's
 * web view rather than in a browser.
 */
class HtmlFullscreenWebViewClient : WebViewClient()
