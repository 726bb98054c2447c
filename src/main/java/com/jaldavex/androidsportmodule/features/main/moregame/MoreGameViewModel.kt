/*
 * Backs the more-games web page with a view model that implements WebViewController, passing most
 * calls through to a single WebViewPresenter built from its constructor dependencies. Only
 * trackScreen, fetchUrl and loadUrl add logic of their own. fetchUrl builds the page URL and, once
 * the Single succeeds, passes it to loadUrl, which has the presenter set cookies for that URL. The
 * view state type is Unit, so no screen state is kept here.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import android.content.Context
import analytics6.AnalyticsSection
import analytics6.AnalyticsTracker
import app.providers2.StringResolver
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import viewmodel.BaseViewModelFactory
import webview.JsDialogClient

class MoreGameViewModel(
    appContext: Context,
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    private val analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    private val urlHelper: SportUrl,
    private val baseUrlMoreGames: String,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<@JvmSuppressWildcards UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
) : ActivityBaseViewModel<Unit, Unit>(
    appContext = appContext,
    initialViewState = Unit
),
    WebViewController {

    /**
     * Created once with the view model, so every forwarding method below and loadUrl use the same
     * presenter instance.
     */
    private val presenter =
        WebViewPresenter(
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

    override fun checkAccess(canWebViewGoBack: Boolean, isCloseNavIcon: Boolean) =
        presenter.checkAccess(canWebViewGoBack, isCloseNavIcon)

    override fun trackScreen() {
        // Reports the screen with a fixed name in the SPORT section, without going through the
        // presenter.
        analyticsManager.trackOpenScreenAndSubUniverse(
            "OurUniverses",
            AnalyticsSection.SPORT
        )
    }

    override fun getUserAgent() = presenter.getUserAgent()

    override fun refresh() {
        presenter.refresh()
    }

    override fun getBaseUrl() = presenter.getBaseUrl()

    /**
     * appendPath runs at call time because Single.just takes a ready value, while the dark-mode
     * step, the session step and loadUrl run only on subscription. The path first gains the
     * dark-mode parameter for isDarkMode and then the session UUID; if either step throws, the
     * error reaches the subscriber and loadUrl is skipped.
     */
    override fun fetchUrl(isDarkMode: Boolean): Single<String> {
        return Single
            .just(urlHelper.appendPath(baseUrlMoreGames))
            .map { url ->
                darkModeUrlProvider.addDarkModeParam(url, isDarkMode)
                    .let { roxSessionUrlProvider.appendRoxSessionUuid(it) }
            }
            .doOnSuccess {
                // Runs before the subscriber receives the URL, so cookies are set for the exact
                // final URL, including the session UUID.
                loadUrl(it)
            }
    }

    /**
     * @param isFirstDeposit is user first deposit
     * @param concreteMissionId: the id of the concrete mission
     */
    override fun storeCredentials(
        amount: String,
        isFirstDeposit: Boolean,
        concreteMissionId: String?,
        source: String?
    ) {
        // Passes all four values through unchanged; the nullable mission id and source are not
        // checked here.
        presenter.storeCredentials(amount, isFirstDeposit, concreteMissionId, source)
    }

    /**
     * These remaining controller members pass straight through to the presenter with no added
     * logic.
     */
    override fun getHeaders() = presenter.getHeaders()
    override fun getUserContext() = presenter.getUserContext()
    override fun observeState() = presenter.observeState()
    override fun getSessionInfo() = presenter.getSessionInfo()
    override fun clearSession() = presenter.clearSession()
    override fun getConfig(): WebViewConfiguration = presenter.getConfig()

    /**
     * Only asks the presenter to set cookies for url; fetchUrl calls it with the fully built URL.
     */
    fun loadUrl(url: String) {
        presenter.setCookies(url)
    }

    /**
     * Injected into MoreGameActivity, whose saved-state factory calls create with no arguments.
     */
    interface MoreGameViewModelFactory : BaseViewModelFactory<MoreGameViewModel>
}
