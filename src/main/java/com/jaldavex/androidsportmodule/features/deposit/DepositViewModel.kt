/*
 * Backs a deposit screen shown in a web view. It works out which URL to load, tracks screen-open
 * and lock lifecycle, and records whether a deposit finished. Most WebViewController calls go
 * straight to a WebViewPresenter built from the injected dependencies. fetchUrl picks a redirect
 * URL from saved state or the payment URL source, adds the dark-mode and session parameters, and
 * sets cookies for the final URL before emitting it. The deposit-result flag is cleared when the
 * view model is created and turned on here only by markDepositCompleted.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.content.Context
import analytics.BettingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.sport.WebViewConfiguration
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.UserContext
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.androidsportmodule.core.webview.WebViewMessage
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.payment3.PaymentEvents
import app.payment3.PaymentToggle
import app.payment2.PaymentUrl
import app.providers2.StringResolver
import viewmodel.AssistedViewModelFactory
import webview.JsDialogClient

internal class DepositViewModel(
    appContext: Context,
    userManager: SessionManager,
    private val getDepositUrlUseCase: PaymentEvents,
    private val analyticsManager: BettingAnalyticsTracker,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<@JvmSuppressWildcards UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier,
    private val lockManager: LockManager,
    private val storeDepositResultUseCase: PaymentToggle,
    savedStateHandle: SavedStateHandle,
) : ActivityBaseViewModel<Unit, Unit>(appContext, Unit, savedStateHandle),
    WebViewController {

    internal interface DepositHost : AssistedViewModelFactory<DepositViewModel>

    /**
     * Holds the shared web view behaviour. The controller methods from storeCredentials down to
     * clearSession, plus refresh and loadUrl, only forward to it.
     */
    private val webViewDelegate = WebViewPresenter(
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
    )

    /**
     * Lazy and nullable: it is read once from the key that toArgsMap writes. A missing or null
     * value makes fetchUrl fall back to getDepositUrlUseCase.
     */
    private val redirectUrl: String? by lazy { savedStateHandle.get<String>("redirectUrl") }

    init {
        // Resets the result flag when the view model is created; within this class only
        // markDepositCompleted sets it back to true.
        storeDepositResultUseCase.setEnabled(false)
    }

    override fun onResumed() {
        analyticsManager.trackOpenScreen("Deposit")
    }

    override fun onStarted() {
        // The delayed lock is registered as a stop disposable, and onStopped unlocks under the
        // same key string, so the two keys must stay identical.
        lockManager.lockAfterDelay("DepositActivityLock")
            .subscribe().addStopDisposable()
    }

    override fun onStopped() {
        lockManager.unlock("DepositActivityLock", false)
    }

    override fun refresh() {
        webViewDelegate.refresh()
    }

    fun loadUrl(url: String) {
        // Only sets cookies for the URL through the presenter. fetchUrl calls it with each URL it
        // emits, after both parameters have been added.
        webViewDelegate.setCookies(url)
    }

    fun markDepositCompleted() {
        storeDepositResultUseCase.setEnabled(true)
    }

    override fun fetchUrl(isDarkMode: Boolean): Single<String> {
        // A redirect URL passed in the arguments takes precedence over the fetched deposit URL
        val depositUrl = redirectUrl?.let { Single.just(PaymentUrl(it)) }
            ?: getDepositUrlUseCase.observe()
        // Trace: with redirectUrl "r", PaymentUrl("r") becomes "r" plus the dark-mode parameter
        // for isDarkMode, then the session UUID is appended, and cookies are set for that final
        // string. An error from the use case skips the mapping and doOnSuccess and reaches the
        // subscriber.
        return depositUrl.map {
            val url = darkModeUrlProvider.addDarkModeParam(it.value, isDarkMode)
            roxSessionUrlProvider.appendRoxSessionUuid(url)
        }.doOnSuccess { loadUrl(it) }
    }

    override fun storeCredentials(amount: String, isFirstDeposit: Boolean, concreteMissionId: String?, source: String?) =
        webViewDelegate.storeCredentials(amount, isFirstDeposit, concreteMissionId, source)

    override fun checkAccess(canWebViewGoBack: Boolean, isCloseNavIcon: Boolean): Boolean =
        webViewDelegate.checkAccess(canWebViewGoBack, isCloseNavIcon)

    override fun getHeaders(): String =
        webViewDelegate.getHeaders()

    override fun getBaseUrl(): String = webViewDelegate.getBaseUrl()

    override fun getUserContext(): UserContext {
        return webViewDelegate.getUserContext()
    }

    override fun observeState(): Observable<WebViewMessage> = webViewDelegate.observeState()

    override fun getConfig(): WebViewConfiguration = webViewDelegate.getConfig()

    override fun getUserAgent(): String = webViewDelegate.getUserAgent()

    override fun getSessionInfo(): JsDialogClient = webViewDelegate.getSessionInfo()

    override fun clearSession() = webViewDelegate.clearSession()

    companion object {
        // The key must match the one redirectUrl reads from SavedStateHandle. Passing null stores
        // a null entry, which sends fetchUrl to the payment URL source.
        internal fun toArgsMap(redirectUrl: String?): Map<String, String?> {
            return mapOf("redirectUrl" to redirectUrl)
        }
    }
}
