package com.jaldavex.androidsportmodule.core.webview

/**
 * A consent key as the web pages' TC_PRIVACY_CENTER cookie lists it: WebViewPresenter takes the
 * consents as plain strings.
 */
typealias UserConsent = String
