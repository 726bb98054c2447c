/*
 * Extends the sport web view client so that URL loading, request checks, SSL errors and request
 * headers all go through one WebViewNavigationHandler. The setters copy configuration into the
 * handler, and loadUrlInApp arms in-app navigation and remembers a DepositCallback.
 * subscribeToEvents turns the handler's event stream into main-thread actions: stopping a load and
 * calling back, opening a custom tab, reloading with headers, or composing an email. Every page
 * finish resets the handler before the base client runs.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.features.deposit.DepositCallback
import com.jaldavex.sdk.extension.sendEmail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.resources.AttrIds
import resources.StringIds
import app.sport.WebViewConfiguration
import webnavigation.InAppNavStrategy

/**
 * Web view client that delegates navigation and page events to a [WebViewNavigationHandler].
 */
open class SportWebClient(progressBar: ProgressBar) :
    SportWebViewClient(progressBar) {
    /**
     * One handler per client holds all navigation state for this web view.
     */
    private val webInterceptor = WebViewNavigationHandler()
    private var pageSubscription: Disposable? = null
    /**
     * Set only by loadUrlInApp; until then a StopLoading event stops the load without a callback.
     */
    private var depositListener: DepositCallback? = null

    fun loadUrlInApp(nextUrlToLoadInApp: String, listener: DepositCallback, inAppNavStrategy: InAppNavStrategy) {
        // The handler is told which URL to treat as in-app and how, before that URL is loaded.
        webInterceptor.prepareInAppNavigation(nextUrlToLoadInApp, inAppNavStrategy)
        depositListener = listener
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // The handler is reset before the base client handles the finished page.
        webInterceptor.reset()
        super.onPageFinished(view, url)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // The base implementation is not called; the SSL handler and error go only to the
        // navigation handler.
        webInterceptor.onSslError(handler, error)
    }

    /**
     * The headers are rebuilt from the handler on each read, so they reflect the latest setter
     * values.
     */
    val requestHeaders
        get() = webInterceptor.buildHeaders()

    fun subscribeToEvents() {
        // An earlier subscription is disposed first, so repeated calls leave only one active.
        pageSubscription?.dispose()
        pageSubscription =
            webInterceptor
                .eventStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is WebViewEvent.StopLoading -> {
                            it.webView.stopLoading()
                            // After the web view stops, the callback set by loadUrlInApp runs, if
                            // there is one.
                            depositListener?.execute()
                        }
                        is WebViewEvent.OpenCustomTab -> {
                            val context = it.view.context
                            // The custom tab gets a white toolbar and the given start and exit
                            // animations.
                            CustomTabsIntent
                                .Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams
                                        .Builder()
                                        .setToolbarColor(ContextCompat.getColor(context, android.R.color.white))
                                        .build(),
                                ).setStartAnimations(context, AttrIds.styleAttr, android.R.anim.fade_out)
                                .setExitAnimations(context, android.R.anim.fade_in, AttrIds.colorAttr)
                                .build()
                                .launchUrl(context, Uri.parse(it.url))
                        }
                        is WebViewEvent.LoadWithHeaders ->
                            it.view.loadUrl(it.url, requestHeaders)
                        is WebViewEvent.SendEmail -> {
                            val context = it.view.context
                            context.sendEmail(emailContact = it.address, pickerTitle = context.getString(StringIds.emailSubject))
                        }
                    }
                }
    }

    fun setTrackingEvent(event: WebViewConfiguration?) {
        webInterceptor.appInfo = event
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // Every resource request, not only navigations, is reported to the handler; a null request
        // becomes the string "null".
        webInterceptor.confirmInAppUrl(request?.url.toString())
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // The URL is confirmed before the override decision is made.
        val url = request?.url.toString()
        webInterceptor.confirmInAppUrl(url)
        // The callback falls back to the default WebViewClient decision.
        return webInterceptor.shouldOverrideUrlLoading(
            view,
            url,
            request?.isRedirect,
            parentShouldOverrideUrlLoadingCallBack = {
                super.shouldOverrideUrlLoading(view, request)
            },
        )
    }

    fun setTrackingUrl(url: String?) {
        webInterceptor.cookie = url
    }

    fun setNavigationStrategy(inAppNavStrategy: InAppNavStrategy) {
        webInterceptor.inAppNavStrategy = inAppNavStrategy
    }

    /**
     * Only copies the value into the handler's authToken.
     */
    fun setTitle(title: String?) {
        webInterceptor.authToken = title
    }

    /**
     * Only copies the value into the handler's userAgent.
     */
    fun setSessionToken(sessionToken: String?) {
        webInterceptor.userAgent = sessionToken
    }

    fun setCookieConfig(cookieConfig: UserContext?) {
        webInterceptor.requestContext = cookieConfig
    }
}
