/*
 * WebView widget that gets its view model and effect handler by injection, configures JavaScript
 * and the page callbacks, and runs each view-model effect on itself. Callers push configurations
 * through updateConfiguration, and the view model answers with a URL load or JavaScript call.
 * State is read through getStateRelay, and detaching disposes both the view model's subscriptions
 * and this view's own subscription.
 */
package com.jaldavex.feature.talbetix.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.theme.WidgetConfiguration
import com.jaldavex.sdk.extension.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import lifecycle.LifecycleTransformers
import talbetix.injection.getInjectorFromView

class WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollAwareWebView(context, attrs, defStyleAttr), WebWidgetStateHolder {

    @Inject
    lateinit var viewModel: WidgetViewModel

    @Inject
    lateinit var buttonsEventHandler: ButtonsEventHandler

    /**
     * State is bound to this view's lifecycle, and the relay replays the latest state to new
     * subscribers.
     */
    override fun getStateRelay(): Observable<WebWidgetState> =
        viewModel.stateObservable.compose(LifecycleTransformers.bindToView(this))

    private val disposables = CompositeDisposable()

    init {
        // In the layout editor no injection happens, so the lateinit fields stay unset and nothing
        // touching them runs.
        if (!isInEditMode) {
            getInjectorFromView().inject(this)
            configureWebView()
            // Effects are moved to the main thread because WebView methods must be called there.
            viewModel.effects.observeOn(AndroidSchedulers.mainThread())
                .subscribe { buttonsEventHandler.handleEffect(it, this) }
                .addTo(disposables)
        }
    }

    fun updateConfiguration(configuration: WidgetConfiguration) {
        viewModel.updateConfiguration(configuration)
    }

    private fun configureWebView() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        WebView.setWebContentsDebuggingEnabled(false)
        webViewClient = viewModel.webViewClient
        // The page's JavaScript can call the view model's callback object under the name
        // "Android".
        addJavascriptInterface(viewModel.webView, viewModel.platformName)
    }

    override fun onDetachedFromWindow() {
        viewModel.dispose()
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
