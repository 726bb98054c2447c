package com.jaldavex.androidsportmodule.features.mailbox

import com.jaldavex.androidsportmodule.core.webview.UserConsent
import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.notification.NotificationManager2
import device.DeviceIdentifier
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import webview.JsDialogClient

class MailBoxViewModel(
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    analyticsManager: AnalyticsTracker,
    private val notificationManager: NotificationManager2,
    private val urlHelper: SportUrl,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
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
    override fun getBaseUrl(darkMode: Boolean): String {
        val mailboxUrl = urlHelper.resolveUrl(LegalPageType.MESSAGES)
        val darkModeUrl = darkModeUrlProvider.addDarkModeParam(mailboxUrl, darkMode)
        return roxSessionUrlProvider.appendRoxSessionUuid(darkModeUrl)
    }

    fun isNotMailboxUrl(
        url: String,
        darkMode: Boolean,
    ): Boolean = url != getBaseUrl(darkMode)

    fun reload() {
        notificationManager.refreshUnreadCount()
    }
}
