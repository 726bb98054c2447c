/*
 * Decides how a WebView handles each URL load and asks subscribers of eventStream to do the actual
 * work through WebViewEvent values. shouldOverrideUrlLoading runs a chain of checks and stops at
 * the first one that claims the URL. A pending in-app load is armed by prepareInAppNavigation and
 * marked reached by confirmInAppUrl. The next override call consumes it through handleInitialLoad,
 * and reset clears the flags afterwards. buildHeaders turns whichever optional request fields are
 * set into a header map.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.sport.WebViewConfiguration
import com.jaldavex.sdk.extension.isTrue
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.net.URL
import javax.net.ssl.SSLException
import logging.Logger
import app.errors2.reportThrowable
import webnavigation.InAppNavStrategy

class WebViewNavigationHandler {

    /**
     * Compared by exact string equality in confirmInAppUrl and handleInAppUrl, so a trailing slash
     * or changed query counts as a different URL.
     */
    private var pendingInAppUrl: String? = null
    private var hasPendingInAppLoad = false
    private var inAppUrlConfirmed = false
    var inAppNavStrategy = InAppNavStrategy.NONE

    var appInfo: WebViewConfiguration? = null
    var authToken: String? = null
    var userAgent: String? = null
    var requestContext: UserContext? = null
    var cookie: String? = null

    /**
     * A PublishRelay only delivers to subscribers present when accept runs, so events emitted
     * before anyone subscribes are dropped.
     */
    private val eventRelay = PublishRelay.create<WebViewEvent>()
    val eventStream: Observable<WebViewEvent> = eventRelay

    fun prepareInAppNavigation(
        nextUrlToLoadInApp: String,
        inAppNavStrategy: InAppNavStrategy,
    ) {
        pendingInAppUrl = nextUrlToLoadInApp
        this.inAppNavStrategy = inAppNavStrategy
        hasPendingInAppLoad = true
    }

    /**
     * Logs and cancels when either argument is null or the primary error differs from
     * SSL_PRIMARY_ERROR; when it matches, the method returns without calling the handler.
     */
    fun onSslError(handler: SslErrorHandler?, error: SslError?) {
        if (handler == null ||
            error == null ||
            error.primaryError != SSL_PRIMARY_ERROR
        ) {
            Logger.e(SSLException(error?.toString()), SSL_ERROR_MESSAGE)
            handler?.cancel()
        }
    }

    /**
     * The checks short-circuit in this order, so the parent callback runs only if the first three
     * decline, and handleNeedOverride only if the parent also returns false; true means the
     * WebView does not load the URL itself.
     */
    fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
        isForMainFrame: Boolean?,
        parentShouldOverrideUrlLoadingCallBack: () -> Boolean,
    ) = handleInitialLoad(view) ||
            handleMailto(view, url) ||
            handleInAppUrl(view, url) ||
            parentShouldOverrideUrlLoadingCallBack() ||
            handleNeedOverride(view, url, isForMainFrame)

    /**
     * Fires at most once per prepareInAppNavigation. If confirmInAppUrl never matched, loading is
     * stopped and the strategy drops to NONE. If it was confirmed under MANY, clearing the URL
     * makes handleInAppUrl's ONE branch unreachable; under ONE the URL is kept so later different
     * URLs go to a custom tab.
     */
    fun handleInitialLoad(view: WebView?): Boolean {
        if (view != null && hasPendingInAppLoad) {
            hasPendingInAppLoad = false
            if (!inAppUrlConfirmed) {
                // The pending URL was not reached: reset and notify
                resetNavStrategy()
                pendingInAppUrl = null
                handleEvent(WebViewEvent.StopLoading(view))
                return true
            } else {
                if (isNavMany()) {
                    pendingInAppUrl = null
                }
            }
        }
        return false
    }

    private fun resetNavStrategy() {
        inAppNavStrategy = InAppNavStrategy.NONE
    }

    private fun isNavNone() = inAppNavStrategy == InAppNavStrategy.NONE
    private fun isNavOne() = inAppNavStrategy == InAppNavStrategy.ONE
    private fun isNavMany() = inAppNavStrategy == InAppNavStrategy.MANY

    fun handleNeedOverride(
        view: WebView?,
        url: String?,
        isForMainFrame: Boolean?,
    ): Boolean {
        // The view must be a SportWebView; the cast runs after the null checks and throws for any
        // other WebView type.
        if (view != null &&
            url != null &&
            (view as SportWebView).needOverride.isTrue() &&
            isForMainFrame.isTrue()
        ) {
            handleEvent(WebViewEvent.LoadWithHeaders(view, url))
            return true
        }
        return false
    }

    fun handleInAppUrl(
        view: WebView?,
        url: String?,
    ): Boolean {
        // PDFs go to a custom tab before any domain or strategy check.
        if (view != null && url != null && url.endsWith(".pdf", ignoreCase = true)) {
            handleEvent(WebViewEvent.OpenCustomTab(view, url))
            return true
        }

        if (view != null && url != null) {
            var hasJaldavexDomain = false
            try {
                // URL throws on malformed input, leaving the flag false. For example, a URL whose
                // host contains jaldavex counts as in-app.
                hasJaldavexDomain = URL(url).host.contains("jaldavex")
            } catch (e: Exception) {
                // malformed URL: reported below
            }
            // Catches URLs where jaldavex appears outside the host, such as in a query parameter,
            // or where parsing failed.
            if (!hasJaldavexDomain && url.contains("jaldavex")) {
                WebViewMalformedInputException(url).reportThrowable()
            }

            // Under ONE with pending URL A, a load of B opens externally and clears A, so every
            // later URL with a host outside jaldavex opens externally too.
            if (!hasJaldavexDomain &&
                (isNavNone() || (isNavOne() && pendingInAppUrl != null && pendingInAppUrl != url))
            ) {
                pendingInAppUrl = null
                handleEvent(WebViewEvent.OpenCustomTab(view, url))
                return true
            }
        }
        return false
    }

    fun handleMailto(
        view: WebView?,
        overrideUrl: String?,
    ): Boolean {
        if (view != null && overrideUrl != null && overrideUrl.startsWith(MAILTO_INITIAL_VALUE)) {
            handleEvent(WebViewEvent.SendEmail(view, overrideUrl))
            return true
        }
        return false
    }

    /**
     * Builds a new map on each call; null fields add no key, and a null appInfo leaves out all
     * five app keys.
     */
    fun buildHeaders(): MutableMap<String, String> {
        val finalHeaders = hashMapOf<String, String>()
        appInfo?.also {
            finalHeaders[APP_ID_HEADER_KEY] = it.applicationId
            finalHeaders[APP_VERSION_NAME_HEADER_KEY] = it.versionName
            finalHeaders[APP_VERSION_HEADER_KEY] = it.versionCode.toString()
            finalHeaders[APP_CHANNEL_ID_HEADER_KEY] = it.channel
            finalHeaders[APP_UNIVERSE_ID_HEADER_KEY] = it.productName
        }
        authToken?.also { finalHeaders[AUTH_TOKEN_HEADER_KEY] = it }
        userAgent?.also { finalHeaders[USER_AGENT_HEADER_KEY] = it }
        requestContext?.also {
            finalHeaders[REQUEST_CONTEXT_HEADER_KEY] = it.toJson()
        }
        cookie?.also { finalHeaders[COOKIE_HEADER_KEY] = it }
        return finalHeaders
    }

    /**
     * Once true, the flag stays set until reset; a null URL never confirms.
     */
    fun confirmInAppUrl(url: String?) {
        if (hasPendingInAppLoad && !inAppUrlConfirmed) {
            inAppUrlConfirmed = (pendingInAppUrl != null && pendingInAppUrl == url)
        }
    }

    /**
     * A MANY strategy and pendingInAppUrl survive this call; only ONE is reset to NONE.
     */
    fun reset() {
        if (isNavOne()) {
            resetNavStrategy()
        }
        if (hasPendingInAppLoad) {
            hasPendingInAppLoad = false
        }
        if (inAppUrlConfirmed) {
            inAppUrlConfirmed = false
        }
    }

    private fun handleEvent(event: WebViewEvent) = eventRelay.accept(event)

    companion object {
        // Ssl Errors constant
        private const val SSL_PRIMARY_ERROR = 3
        private const val SSL_ERROR_MESSAGE = "Ssl error detected"

        // Header keys
        private const val APP_ID_HEADER_KEY = "APP_ID"
        private const val APP_VERSION_NAME_HEADER_KEY = "AppVersion"
        private const val APP_VERSION_HEADER_KEY = "AppVersionCode"
        private const val APP_CHANNEL_ID_HEADER_KEY = "CHANNEL_ID"
        private const val APP_UNIVERSE_ID_HEADER_KEY = "UNIVERSE_ID"
        private const val AUTH_TOKEN_HEADER_KEY = "token"
        private const val USER_AGENT_HEADER_KEY = "User-Agent"
        private const val REQUEST_CONTEXT_HEADER_KEY = "context"
        private const val COOKIE_HEADER_KEY = "Cookie"

        // Other constants
        private const val MAILTO_INITIAL_VALUE = "mailto:"
    }
}
