/*
 * Works out the withdrawal page URL and passes every other WebViewController call to a
 * WebViewPresenter built from the injected dependencies. fetchUrl uses the URL from saved state
 * when one was given, and otherwise the one from the payment stream. It then adds the dark-mode
 * parameter and the rox session id, and sets cookies for the result before passing it on. Starting
 * schedules a lock under the tag "WithdrawActivityLock" and stopping unlocks that same tag.
 * Instances come from the assisted Factory, which takes the SavedStateHandle supplied by the
 * activity's factory.
 */
package com.jaldavex.androidsportmodule.features.withdraw

import analytics6.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import viewmodel.AssistedViewModelFactory
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserContext
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.WebViewMessage
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.user.SessionManager
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import app.sport.WebViewConfiguration
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.payment2.PaymentUrl
import app.providers2.StringResolver
import webview.JsDialogClient
import app.payment3.PaymentStatusStream

class WithdrawViewModel @AssistedInject constructor(
    appContext: Context,
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    @Assisted savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsTracker,
    private val getWithdrawalUrlUseCase: PaymentStatusStream,
    private val lockManager: LockManager,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier,
) : ActivityBaseViewModel<Unit, Unit>(appContext, Unit), WebViewController {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<WithdrawViewModel>

    /**
     * Holds the web session state; this class only adds URL selection and locking around it.
     */
    private val webController = WebViewPresenter(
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
     * Read once at construction; the key must match the one written by createArguments, and the
     * value is null when no custom URL was passed.
     */
    private val withdrawUrl = savedStateHandle.get<String>("withdraw_url")

    override fun checkAccess(canWebViewGoBack: Boolean, isCloseNavIcon: Boolean): Boolean {
        return webController.checkAccess(canWebViewGoBack, isCloseNavIcon)
    }

    override fun onStarted() {
        // Paired with onStopped: both use the same tag, so renaming one without the other would
        // leave the lock in place.
        lockManager.lockAfterDelay("WithdrawActivityLock").subscribe().addStopDisposable()
    }

    override fun getUserAgent(): String {
        return webController.getUserAgent()
    }

    override fun onStopped() {
        lockManager.unlock("WithdrawActivityLock", false)
    }

    override fun refresh() {
        webController.refresh()
    }

    override fun getBaseUrl(): String {
        return webController.getBaseUrl()
    }

    /**
     * Despite its name it only sets cookies for the given URL and never loads the page itself.
     */
    fun loadUrl(url: String) {
        return webController.setCookies(url)
    }

    /**
     * With a custom URL the payment stream is never subscribed; otherwise the first value from
     * observe() is used, so errors from that stream reach the caller.
     */
    override fun fetchUrl(isDarkMode: Boolean): Single<String> {
        // use custom url if provided, get url normally otherwise
        val baseUrl = withdrawUrl?.let { url ->
            Single.just(PaymentUrl(url))
        } ?: getWithdrawalUrlUseCase.observe()
        // The dark-mode parameter is added first and the rox session id is appended to that
        // result, so the session id ends up after it.
        return baseUrl.map { url ->
            val urlWithDarkModeParam = darkModeUrlProvider.addDarkModeParam(url.value, isDarkMode)
            roxSessionUrlProvider.appendRoxSessionUuid(urlWithDarkModeParam)
        }.doOnSuccess {
            loadUrl(it)
        }
    }

    override fun storeCredentials(
        amount: String,
        isFirstDeposit: Boolean,
        concreteMissionId: String?,
        source: String?
    ) {
        webController.storeCredentials(amount, isFirstDeposit, concreteMissionId, source)
    }

    override fun getHeaders(): String {
        return webController.getHeaders()
    }

    override fun getUserContext(): UserContext {
        return webController.getUserContext()
    }

    override fun observeState(): Observable<WebViewMessage> {
        return webController.observeState()
    }

    override fun getSessionInfo(): JsDialogClient {
        return webController.getSessionInfo()
    }

    override fun clearSession() {
        webController.clearSession()
    }

    override fun getConfig(): WebViewConfiguration = webController.getConfig()

    /**
     * The map keeps the key even when withdrawUrl is null, so the bundle always carries an entry
     * that reads back as null.
     */
    companion object Arguments {
        fun createArguments(
            withdrawUrl: String?
        ): Map<String, String?> {
            return mapOf(
                "withdraw_url" to withdrawUrl
            )
        }
    }
}
