/*
 * Web pages the footer can open, each identified only by its URL suffix.
 */
package com.jaldavex.feature.footer.ui

import app.sport.WebViewUrl

sealed class FooterWebViewUrl : WebViewUrl {
    data class DynamicLink(override val suffixUrl: String) : FooterWebViewUrl()
}
