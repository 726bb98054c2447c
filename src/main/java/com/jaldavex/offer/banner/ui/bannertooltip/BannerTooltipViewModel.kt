/*
 * Acts as the web view controller for the tooltip screen, and passes almost every
 * WebViewController call unchanged to a single WebViewPresenter built from the injected
 * collaborators. Its own logic builds the page URL from the saved tooltipUrl, adding first a
 * dark-mode parameter and then a session UUID, and sets cookies for that URL. It also sends an
 * optional screen-open tracking event. Instances come from the assisted ViewModelFactory, which
 * supplies only the SavedStateHandle; every other dependency is injected.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.UserContext
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.WebViewMessage
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.providers2.StringResolver
import app.sport.WebViewConfiguration
import webview.JsDialogClient

/**
 * Most constructor parameters only feed the presenter; analyticsManager and the two URL builders
 * are kept as properties because trackOpening and fetchUrl use them directly.
 */
class BannerTooltipViewModel @AssistedInject constructor(
    appContext: Context,
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    private val analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier,
    @Assisted savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<Unit, Unit>(appContext, Unit), WebViewController {

    /**
     * Like the other overrides, this forwards its arguments to the presenter and returns the
     * presenter's result unchanged.
     */
    override fun checkAccess(
        canWebViewGoBack: Boolean,
        isCloseNavIcon: Boolean
    ): Boolean =
        webViewManager.checkAccess(canWebViewGoBack, isCloseNavIcon)

    override fun observeState(): Observable<WebViewMessage> =
        webViewManager.observeState()

    override fun getHeaders(): String = webViewManager.getHeaders()

    override fun refresh() {
        webViewManager.refresh()
    }

    /**
     * Built once per view model instance and shared by every delegating override, so state,
     * cookies and session live in this one presenter.
     */
    private val webViewManager = WebViewPresenter(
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
    )

    /**
     * Required: the `!!` throws a NullPointerException during construction if the extras lack this
     * key, for example when the activity is started without going through createIntent.
     */
    private val tooltipUrl: String = savedStateHandle["tooltipUrl"]!!

    /**
     * Optional; when it is null, trackOpening sends no event.
     */
    private val trackingScreen: String? = savedStateHandle["trackingScreen"]

    override fun getUserContext(): UserContext = webViewManager.getUserContext()

    override fun getSessionInfo(): JsDialogClient =
        webViewManager.getSessionInfo()

    override fun clearSession() {
        webViewManager.clearSession()
    }

    fun trackOpening() {
        trackingScreen?.let {
            analyticsManager.trackOpenScreen(it)
        }
    }

    override fun getBaseUrl(): String? = webViewManager.getBaseUrl()

    override fun storeCredentials(
        amount: String,
        isFirstDeposit: Boolean,
        concreteMissionId: String?,
        source: String?
    ) {
        webViewManager.storeCredentials(
            amount,
            isFirstDeposit,
            concreteMissionId,
            source
        )
    }

    override fun getUserAgent(): String = webViewManager.getUserAgent()

    override fun getConfig(): WebViewConfiguration = webViewManager.getConfig()

    /**
     * The two builders run in a fixed order: the dark-mode parameter is added first, and the
     * session UUID is then appended to that result. Cookies are set for the final URL before it is
     * returned, and Single.just means all of this happens eagerly at call time, not when the
     * Single is subscribed.
     */
    override fun fetchUrl(isDarkMode: Boolean): Single<String> {
        val darkModeTooltipUrl =
            darkModeUrlProvider.addDarkModeParam(tooltipUrl, isDarkMode)
        val roxTooltipUrl = roxSessionUrlProvider.appendRoxSessionUuid(darkModeTooltipUrl)
        loadUrl(roxTooltipUrl)
        return Single.just(roxTooltipUrl)
    }

    /**
     * Only sets the presenter's cookies for the given URL; nothing else happens here.
     */
    fun loadUrl(url: String) {
        webViewManager.setCookies(url)
    }

    /**
     * Assisted factory: the activity supplies only the SavedStateHandle, and the injector fills in
     * the other constructor parameters.
     */
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): BannerTooltipViewModel
    }

    companion object {

        /**
         * The keys must match the strings the constructor reads from SavedStateHandle; only
         * trackingScreen may be null.
         */
        fun createArguments(tooltipUrl: String, trackingScreen: String?): Map<String, String?> =
            mapOf(
                "tooltipUrl" to tooltipUrl,
                "trackingScreen" to trackingScreen
            )
    }
}
