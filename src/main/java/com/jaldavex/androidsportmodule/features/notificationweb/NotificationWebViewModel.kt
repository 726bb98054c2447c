/*
 * Gives a web view activity the page url to load and builds a WebViewPresenter from the injected
 * collaborators for every other web view duty. The url parameters come from the SavedStateHandle
 * under the companion's keys, which launch intents fill through createUrlParams. Each fetchUrl
 * call resolves the url and adds dark mode and session parameters. It then sets cookies for the
 * result through loadUrl before emitting it. Every other override is a one-line pass-through to
 * the presenter, so changes to web behaviour belong there.
 */
package com.jaldavex.androidsportmodule.features.notificationweb

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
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
import viewmodel.AssistedViewModelFactory
import webview.JsDialogClient

/**
 * Most parameters only feed the presenter. urlHelper, darkModeUrlProvider and
 * roxSessionUrlProvider are kept for fetchUrl, and savedStateHandle is read only while the
 * properties initialise.
 */
class NotificationWebViewModel(
    appContext: Context,
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    savedStateHandle: SavedStateHandle,
    private val urlHelper: SportUrl,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<String>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
): ActivityBaseViewModel<Unit, Unit>(appContext, Unit), WebViewController {

    /**
     * Built once per view model instance, so presenter state lasts as long as the view model,
     * which outlives configuration changes of the activity.
     */
    private val delegate: WebViewPresenter = WebViewPresenter(
        configuration,
        systemWebChromeClient,
        deviceIdentifier = deviceIdentifier,
        resourceProvider = resourceProvider,
        analyticsManager = analyticsManager,
        cookieManagerWrapper = cookieManagerWrapper,
        currencyManager = currencyManager,
        languageCodeManager = languageCodeManager,
        siteCodeManager = siteCodeManager,
        userManager = userManager,
        userConsents = userConsents
    )

    /**
     * These three values are read once at construction and never updated, so a later change to the
     * handle does not affect fetchUrl. They are null when the launching intent carried no matching
     * extra.
     */
    private val url: String? = savedStateHandle[KEY_URL]
    private val urlSuffix: LegalPageType? = savedStateHandle[KEY_URL_SUFFIX]
    private val contentId: Long? = savedStateHandle[KEY_CONTENT_ID]

    override fun checkAccess(canWebViewGoBack: Boolean, isCloseNavIcon: Boolean) =
        delegate.checkAccess(canWebViewGoBack, isCloseNavIcon)

    /**
     * A direct url always wins. Otherwise both urlSuffix and contentId are needed: the resolved page url is used
     * as a format pattern, so "…/%d" with contentId 42 gives "…/42". With either missing, an empty
     * string goes on through the chain. The dark mode parameter is added first, and the session id
     * is appended to that result. Cookies are set for the final string before the subscriber
     * receives it.
     */
    override fun fetchUrl(isDarkMode: Boolean): Single<String> =
        Single.just(url ?: if (urlSuffix != null && contentId != null) String.format(urlHelper.resolveUrl(urlSuffix), contentId) else "")
            .map { roxSessionUrlProvider.appendRoxSessionUuid(darkModeUrlProvider.addDarkModeParam(it, isDarkMode)) }
            .doOnSuccess { loadUrl(it) }

    override fun observeState() = delegate.observeState()

    override fun getUserAgent() = delegate.getUserAgent()

    fun getJsDialogClient(): JsDialogClient = delegate.getSessionInfo()

    override fun refresh() = delegate.refresh()

    override fun getConfig() = delegate.getConfig()

    override fun getUserContext() = delegate.getUserContext()

    override fun getSessionInfo() = delegate.getSessionInfo()

    override fun getHeaders() = delegate.getHeaders()

    override fun storeCredentials(
        amount: String,
        isFirstDeposit: Boolean,
        concreteMissionId: String?,
        source: String?
    ) = delegate.storeCredentials(amount, isFirstDeposit, concreteMissionId, source)

    override fun clearSession() = delegate.clearSession()

    override fun getBaseUrl(): String = delegate.getBaseUrl()

    /**
     * Hands the url to load over to the delegate.
     */
    fun loadUrl(url: String) {
        delegate.setCookies(url)
    }

    /**
     * The activity injects this factory and calls create with the SavedStateHandle from its
     * saved-state factory.
     */
    interface Factory: AssistedViewModelFactory<NotificationWebViewModel>

    companion object{
        private const val KEY_URL = "url"
        private const val KEY_URL_SUFFIX = "urlSuffix"
        private const val KEY_CONTENT_ID = "contentId"

        /**
         * Always holds all three keys, putting null in for any absent value. Callers pass either a
         * url, or a suffix together with a content id. If both are given, the url wins in
         * fetchUrl.
         */
        fun createUrlParams(
            url: String?,
            urlSuffix: LegalPageType?,
            contentId: Long?
        ): Map<String, Any?> =
            mapOf(
                KEY_URL_SUFFIX to urlSuffix,
                KEY_URL to url,
                KEY_CONTENT_ID to contentId
            )
    }
}
