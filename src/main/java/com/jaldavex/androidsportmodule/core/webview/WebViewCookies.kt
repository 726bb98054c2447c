/*
 * Builds the site and language cookie string and fetches a token for the anonymous or logged-in
 * state.
 */
package com.jaldavex.androidsportmodule.core.webview

import app.result.JwtTokenInterceptor

object WebViewCookies {

    fun buildSiteCookie(siteCode: String, languageCode: String): String {
        return "GSSite=$siteCode;GSLanguage=$languageCode"
    }

    fun getConsentCookie(isAnonymous: Boolean):String {
        // A null token from the interceptor becomes an empty string.
        return JwtTokenInterceptor.instance.getToken(isAnonymous).orEmpty()
    }
}
