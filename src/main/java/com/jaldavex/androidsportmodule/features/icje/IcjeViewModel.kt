/*
 * Builds the address of one legal page for the shared web view presenter, which receives nearly
 * all of these dependencies. fetchUrl resolves the page URL, adds the dark-mode parameter, appends
 * the session id, and sets cookies for the finished URL before emitting it.
 */
package com.jaldavex.androidsportmodule.features.icje

import com.jaldavex.androidsportmodule.core.webview.UserConsent
import analytics.BettingAnalyticsTracker
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import webview.JsDialogClient

class IcjeViewModel(
    configuration: WebViewConfiguration,
    analyticsManager: BettingAnalyticsTracker,
    resourceProvider: StringResolver,
    languageCodeManager: LanguageCodeHolder,
    currencyManager: CurrencyManager,
    siteCodeManager: SiteCodeHolder,
    systemWebChromeClient: JsDialogClient,
    userManager: SessionManager,
    private val urlHelper: SportUrl,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<@JvmSuppressWildcards UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier,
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
    userConsents,
) {

    /**
     * Fixed, so every instance loads the same legal page type.
     */
    private val urlType: LegalPageType = LegalPageType.ICJE_TEST

    /**
     * resolveUrl runs at call time inside Single.just, so its exceptions are thrown from fetchUrl
     * rather than emitted. The dark-mode parameter is added before the session id, and setCookies
     * runs only when the mapping succeeds.
     */
    override fun fetchUrl(isDarkMode: Boolean): Single<String> =
        Single.just(urlHelper.resolveUrl(urlType))
            .map { url ->
                roxSessionUrlProvider.appendRoxSessionUuid(
                    darkModeUrlProvider.addDarkModeParam(url, isDarkMode)
                )
            }
            .doOnSuccess { setCookies(it) }
}
