/*
 * Supplies the web view controller for the payment methods page. It passes every collaborator
 * straight through to WebViewPresenter and overrides only the base URL. That URL comes from the
 * payment methods legal page entry, gets a dark mode parameter, and then has a session identifier
 * appended.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

import com.jaldavex.androidsportmodule.core.webview.UserConsent
import analytics6.AnalyticsTracker
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import webview.JsDialogClient
import device.DeviceIdentifier

class PaymentMethodsViewModel(
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    analyticsManager: AnalyticsTracker,
    private val urlHelper: SportUrl,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
) : WebViewPresenter(
    configuration = configuration,
    systemWebChromeClient = systemWebChromeClient,
    deviceIdentifier = deviceIdentifier,
    resourceProvider = resourceProvider,
    analyticsManager = analyticsManager,
    cookieManagerWrapper = cookieManagerWrapper,
    currencyManager = currencyManager,
    languageCodeManager = languageCodeManager,
    siteCodeManager = siteCodeManager,
    userManager = userManager,
    userConsents = userConsents
) {

    /**
     * Builds the URL in two passes. The dark mode builder takes the resolved page URL and the
     * darkMode flag. The session builder then appends its identifier to that result, so the
     * identifier comes after the dark mode parameter.
     */
    override fun getBaseUrl(darkMode: Boolean): String {
        val url = darkModeUrlProvider.addDarkModeParam(urlHelper.resolveUrl(LegalPageType.PAYMENTMETHODS), darkMode)
        return roxSessionUrlProvider.appendRoxSessionUuid(url)
    }
}
