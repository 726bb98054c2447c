/*
 * Backs a web view screen by supplying its URLs, cookies, headers, user agent and auth state, and
 * by turning JavaScript dialog events into app dialogs. clearSession subscribes to the chrome
 * client's dialog events on the computation scheduler, converts each into a TransientAppMessage
 * and pushes it into a relay that observeState exposes. refresh disposes those subscriptions.
 * fetchUrl takes the base URL, which subclasses supply, and sets the consent and device-id cookies
 * on it before emitting it. The relay and the disposable container are the state these paths
 * share.
 */
package com.jaldavex.androidsportmodule.core.webview

import analytics6.AnalyticsTracker
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.PublishRelay
import app.sport.WebViewConfiguration
import device.DeviceIdentifier
import app.errors2.reportThrowable
import exceptions.UrlNotOverriddenException
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.message.transientmessage.TransientAppMessage
import app.providers2.StringResolver
import resources.R
import webview.JsDialogClient

open class WebViewPresenter(
        private val configuration: WebViewConfiguration,
        private val systemWebChromeClient: JsDialogClient,
        private val deviceIdentifier: DeviceIdentifier,
        private val resourceProvider: StringResolver,
        private val analyticsManager: AnalyticsTracker,
        private val cookieManagerWrapper: CookieManagerWrapper,
        private val currencyManager: CurrencyManager,
        private val languageCodeManager: LanguageCodeHolder,
        private val siteCodeManager: SiteCodeHolder,
        private val userManager: SessionManager,
		private val userConsents: List<String>
) : WebViewController {

    /**
     * PublishRelay never replays or terminates, so observers only get dialogs emitted after they
     * subscribe.
     */
    private val relay = PublishRelay.create<WebViewMessage>()
    private val messages: Observable<WebViewMessage> = relay

    /**
     * Holds the dialog subscriptions made by clearSession; after refresh clears it, clearSession
     * must run again for dialogs to reach observers.
     */
    private val disposables = CompositeDisposable()

    /**
     * Every message is non-dismissable with an empty title, and its buttons are wired to the
     * event's result confirm and cancel. The prompt variant is built directly from AppMessageData
     * with isPrompt set and routes its positive button through positiveTextCallback.
     */
    private fun buildAppMessage(event: JsDialogClient.JsDialogEvent): TransientAppMessage {
        return when (event) {
            is JsDialogClient.JsDialogEvent.ShowDialogAlert -> TransientAppMessage
                    .build(
                            title = "",
                            message = event.message,
                            positiveBtnText = resourceProvider.getString(R.string.dialog_positive_button),
                            positiveCallback = event.result::confirm,
                            dismissable = false
                    )
            is JsDialogClient.JsDialogEvent.ShowDialogConfirm -> TransientAppMessage
                    .build(
                            title = "",
                            message = event.message,
                            positiveBtnText = resourceProvider.getString(R.string.dialog_positive_button),
                            negativeBtnText = resourceProvider.getString(R.string.dialog_negative_button),
                            positiveCallback = event.result::confirm,
                            negativeCallback = event.result::cancel,
                            dismissable = false
                    )
            is JsDialogClient.JsDialogEvent.ShowDialogPrompt -> TransientAppMessage(
                    data = AppMessageData(
                            title = "",
                            message = event.message,
                            positiveBtnText = resourceProvider.getString(R.string.dialog_positive_button),
                            negativeBtnText = resourceProvider.getString(R.string.dialog_negative_button),
                            dismissable = false,
                            isPrompt = true
                    ),
                    positiveTextCallback = event.result::confirm,
                    negativeCallback = event.result::cancel
            )
        }
    }

    /**
     * Access is granted only when authenticated and not restricted; for example (true, true) gives
     * false.
     */
    override fun checkAccess(isAuthenticated: Boolean, isRestricted: Boolean): Boolean {
        return isAuthenticated && !isRestricted
    }
    override fun getUserAgent(): String = "nativeandroid"
    /**
     * Disposes the current dialog subscriptions but leaves the container usable for a later
     * clearSession.
     */
    override fun refresh() {
        disposables.clear()
    }

    /**
     * Subclasses override this to supply the page URL; this default reports a
     * UrlNotOverriddenException and returns an empty string.
     */
    open fun getBaseUrl(withDarkMode: Boolean): String {
        UrlNotOverriddenException("URL Need to be override").reportThrowable()
        return ""
    }

    /**
     * The no-argument overload returns the cookie string, for example site "X" and language "en"
     * give GSSite=X;GSLanguage=en.
     */
    override fun getBaseUrl() = WebViewCookies.buildSiteCookie(siteCodeManager.getSite(), languageCodeManager.getLanguage())

    /**
     * Cookies are set in doOnSuccess, so they are in place before the subscriber receives the URL.
     */
    override fun fetchUrl(withDarkMode: Boolean): Single<String> =
        Single.just(getBaseUrl(withDarkMode))
                .doOnSuccess {
                    this.setCookies(it)
                }

    /**
     * For example, consents [a b, c] give TC_PRIVACY_CENTER=ab,c because joinToString's default ",
     * " separator also loses its space.
     */
    override fun setCookies(url: String) = cookieManagerWrapper.getCookieManager().run {
        // Consents are joined with commas and all spaces are stripped
        setCookie(url, "TC_PRIVACY_CENTER=" + userConsents.joinToString { it }.replace(" ", ""))
        setCookie(url, "bc-device-id=" + deviceIdentifier.getDeviceId())
    }

    /**
     * Only reports a successful deposit to analytics, adding the currency code read at call time;
     * nothing is stored here.
     */
    override fun storeCredentials(amount: String, isFirstDeposit: Boolean, method: String?, provider: String?) {
        analyticsManager.trackDepositSuccess(
            amount,
            currencyManager.currencyCode,
            isFirstDeposit,
            method,
            provider
        )
    }

    /**
     * Not logged in counts as anonymous, and the token for that state is returned, or empty when
     * there is none.
     */
    override fun getHeaders(): String = WebViewCookies.getConsentCookie(userManager.isLoggedIn.not())
    override fun getUserContext(): UserContext = UserContext(userManager.isLoggedIn)
    override fun observeState(): Observable<WebViewMessage> = messages
    override fun getSessionInfo(): JsDialogClient = systemWebChromeClient
    override fun getConfig(): WebViewConfiguration = configuration

    /**
     * Each call adds another subscription, so calling twice without refresh delivers every dialog
     * twice. Messages arrive on the computation scheduler, so UI observers must switch threads
     * themselves.
     */
    override fun clearSession() {
        getSessionInfo().events
                .observeOn(Schedulers.computation())
                .subscribe { relay.accept(WebViewMessage.ShowDialogMessage(buildAppMessage(it))) }
                .addTo(disposables)
    }
}
