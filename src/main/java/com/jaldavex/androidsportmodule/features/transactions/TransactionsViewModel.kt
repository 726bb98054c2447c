/*
 * Supplies the web view logic for the transactions page by extending WebViewPresenter, which
 * receives most of the constructor dependencies unchanged. Its own behavior is building the start
 * URL: it resolves the transactions legal-page URL, adds a dark-mode parameter as requested, then
 * appends a session UUID.
 */
package com.jaldavex.androidsportmodule.features.transactions

import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import javax.inject.Inject
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import webview.JsDialogClient

/**
 * Parameters without val go only to the superclass. userConsents is both kept and passed on.
 */
class TransactionsViewModel @Inject constructor(
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    private val urlHelper: SportUrl,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: @JvmSuppressWildcards List<String>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
) : WebViewPresenter(
    configuration,
    systemWebChromeClient,
    deviceIdentifier,
    resourceProvider,
    analyticsManager,
    cookieManagerWrapper,
    currencyManager,
    languageCodeManager,
    siteCodeManager,
    userManager,
    userConsents
) {
    /**
     * The order is resolveUrl(TRANSACTIONS), then addDarkModeParam, which receives the darkMode
     * flag, then appendRoxSessionUuid.
     */
    override fun getBaseUrl(darkMode: Boolean): String {
        val darkModeBuilder = darkModeUrlProvider.addDarkModeParam(
            url = urlHelper.resolveUrl(LegalPageType.TRANSACTIONS),
            addDarkMode = darkMode
        )
        // The session UUID is appended to the URL that has already passed through the dark-mode
        // step.
        return roxSessionUrlProvider.appendRoxSessionUuid(darkModeBuilder)
    }
}
