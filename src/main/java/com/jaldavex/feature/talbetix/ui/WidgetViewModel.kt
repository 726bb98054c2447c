/*
 * Holds a web widget's state and drives its loading from a configuration. When updateConfiguration
 * receives a new configuration, it emits IsLoading and a URL-load effect. The page then calls back
 * through the JavaScript interface: readiness makes the bridge send navigateToWidget with the
 * stored configuration, and that call comes back as a JavaScript effect. Page errors and HTTP
 * errors on the main frame, plus a page that finishes before any configuration exists, are
 * reported as LoadingError.
 */
package com.jaldavex.feature.talbetix.ui

import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.theme.WidgetConfiguration
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.isTrue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class WidgetViewModel(
    private val widgetUrl: String,
    widgetJsInterface: WidgetJsBridge
) {
    interface ViewModelCallbacks

    private val jsInterface = widgetJsInterface
    /**
     * Stays null until the first updateConfiguration call, and the callbacks below check for that.
     */
    private var configuration: WidgetConfiguration? = null

    /*
    * Callbacks invoked by the widget's JavaScript
    * */
    val webView = object : ViewModelCallbacks {
        @JavascriptInterface
        fun onWidgetLoaded() {
            stateRelay.accept(WebWidgetState.IsDisplayed.instance)
        }

        @JavascriptInterface
        fun onWidgetError() {
            stateRelay.accept(WebWidgetState.LoadingError.instance)
        }

        @JavascriptInterface
        fun onWidgetAppReady() {
            // If the page reports readiness before any configuration is set, nothing is sent.
            configuration?.let {
                jsInterface.dispatchCallback("navigateToWidget", it)
            }
        }
    }

    val platformName = "Android"

    /*
    * Blocks any navigation and reports page loading errors
    * */
    val webViewClient = object : WebViewClient() {

        // Returning true cancels every navigation the page starts itself, while loadUrl calls from
        // LoadUrlEffect do not pass through here.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = true

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Only main-frame HTTP errors count, so a failing image or script inside the page does
            // not mark the widget as failed.
            if (request?.isForMainFrame.isTrue()) {
                stateRelay.accept(WebWidgetState.LoadingError.instance)
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (configuration == null) {
                stateRelay.accept(WebWidgetState.LoadingError.instance)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Unlike HTTP errors, this is reported for any request, including subresources.
            stateRelay.accept(WebWidgetState.LoadingError.instance)
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * The relay is declared after the callback objects but is only read inside their methods,
     * which run later. BehaviorRelay replays the latest state to a view that subscribes after
     * loading began.
     */
    private val stateRelay = BehaviorRelay.create<WebWidgetState>()
    val stateObservable: Observable<WebWidgetState> = stateRelay

    /**
     * PublishRelay keeps nothing, so effects emitted before WidgetView subscribes are dropped.
     */
    private val effectRelay = PublishRelay.create<WidgetViewEffect>()
    private val effectObservable: Observable<WidgetViewEffect> = effectRelay
    val effects: Observable<WidgetViewEffect>
        get() = effectObservable

    private val disposables = CompositeDisposable()

    init {
        // Each script string from the bridge is wrapped as a JavascriptEffect and forwarded to the
        // view.
        jsInterface.events.map(WidgetViewEffect::JavascriptEffect)
            .subscribe(effectRelay::accept)
            .addTo(disposables)
    }

    /**
     * Only the bridge forwarding stops, and both relays still accept values afterwards.
     */
    fun dispose() {
        disposables.dispose()
    }

    fun updateConfiguration(configuration: WidgetConfiguration) {
        // An equal configuration is ignored, so calling this twice with the same value loads the
        // URL once.
        if (this.configuration != configuration) {
            this.configuration = configuration
            stateRelay.accept(WebWidgetState.IsLoading.instance)
            effectRelay.accept(WidgetViewEffect.LoadUrlEffect(widgetUrl))
        }
    }

    companion object
}
