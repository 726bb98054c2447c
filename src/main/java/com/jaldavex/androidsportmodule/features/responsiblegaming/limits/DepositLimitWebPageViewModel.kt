/*
 * Supplies the responsible gaming limits page to a web view by subclassing WebViewPresenter and
 * replacing only the base URL it loads. The URL is resolved from the legal page type, given a dark
 * mode parameter and then a session id. This is the same order PublicWebPageViewModel uses in
 * fetchUrl.
 */
package com.jaldavex.androidsportmodule.features.responsiblegaming.limits

import analytics6.AnalyticsTracker
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import javax.inject.Inject
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import webview.JsDialogClient
import device.DeviceIdentifier

/**
 * Built by plain constructor injection rather than through a ViewModel factory; its constructor
 * arguments are passed on unchanged to WebViewPresenter.
 */
class DepositLimitWebPageViewModel @Inject constructor(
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
    private val userConsents: List<UserConsent>,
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
     * Nothing is cached, so each call runs the resolver and both URL builders again with the dark
     * mode flag it is given.
     */
    override fun getBaseUrl(isDarkMode: Boolean): String =
        roxSessionUrlProvider.appendRoxSessionUuid(
            darkModeUrlProvider.addDarkModeParam(
                urlHelper.resolveUrl(LegalPageType.RESPONSIBLE_GAMING_LIMITS),
                isDarkMode
            )
        )
}
