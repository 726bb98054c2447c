package com.jaldavex.compose.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A composable function that displays a WebView.
 *
 * @param modifier the modifier to be applied to the WebView
 * @param onCreated a callback function that is invoked when the WebView is created
 * @param onUpdated a callback function that is invoked when the WebView is updated
 * @param onDestroyed a callback function that is invoked when the WebView is destroyed
 */
@Composable
public fun WebView(
    onCreated: (WebView) -> Unit,
    onUpdated: (WebView) -> Unit,
    modifier: Modifier = Modifier,
    onDestroyed: (WebView) -> Unit = {}
) {
    // Delegates with a no-op page-finished callback, so both overloads share one implementation.
    WebView(
        onCreated = onCreated,
        onUpdated = onUpdated,
        modifier = modifier,
        onDestroyed = onDestroyed,
        onPageFinished = { _, _ -> }
    )
}

/**
 * A composable function that displays a WebView with a callback when the page is finished loading.
 *
 * @param modifier The modifier to be applied to the WebView.
 * @param onCreated A callback function that is invoked when the WebView is created.
 * @param onUpdated A callback function that is invoked when the WebView is updated.
 * @param onDestroyed A callback function that is invoked when the WebView is destroyed.
 * @param onPageFinished A callback function that is invoked when the page is finished loading.
 */
@Suppress("LongParameterList")
@Composable
public fun WebView(
    onCreated: (WebView) -> Unit,
    onUpdated: (WebView) -> Unit,
    modifier: Modifier = Modifier,
    onDestroyed: (WebView) -> Unit = {},
    onPageFinished: (WebView, String) -> Unit = { _, _ -> }
) {
    // Starts as null, so the first composition registers no dispose effect. Writing the view from
    // the factory triggers a recomposition, and that recomposition attaches the effect.
    val currentWebView = remember { mutableStateOf<WebView?>(null) }

    // Keyed on the view instance. If a new WebView replaces the old one, the old one is disposed,
    // and so destroyed, before the new effect is registered.
    getWebView(currentWebView)?.let { view ->
        DisposableEffect(view) {
            val disposer = WebViewDisposer(onDestroyed, view)

            disposer
        }
    }

    // The factory runs once per view instance. Update runs after the factory and again on later
    // recompositions, so onUpdated can be called many times for the same view.
    AndroidView(
        factory = { context ->
            buildWebView(context, onPageFinished)
                .also { webView -> setWebView(currentWebView, webView) }
                .also(onCreated)
        },
        modifier = modifier,
        update = onUpdated
    )
}

/**
 * Retrieves the current WebView from a mutable state.
 * This is used internally to track the WebView reference for cleanup.
 */
private fun getWebView(webViewState: MutableState<WebView?>): WebView? = webViewState.value

/**
 * Sets the current WebView in a mutable state.
 * This is used internally to track the WebView reference for cleanup.
 */
private fun setWebView(webViewState: MutableState<WebView?>, webView: WebView) {
    // Assigning the state here, during the factory, schedules the recomposition that registers the
    // dispose effect.
    webViewState.value = webView
}

/**
 * Builds and configures a new WebView instance with all necessary settings.
 * Sets up layout params, debugging, content settings, cookies, and client callbacks.
 */
private fun buildWebView(context: Context, onPageFinished: (WebView, String) -> Unit): WebView {
    // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the process, not
    // only this one.
    return WebView(context).apply {
        // Set layout parameters to match parent in both dimensions
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Clip content to the view's outline
        clipToOutline = true

        // Disable web contents debugging
        WebView.setWebContentsDebuggingEnabled(false)

        // Configure WebView settings
        configureWebSettings(settings)

        // Accept third-party cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        // Set custom WebViewClient to handle page finish events
        webViewClient = object : WebViewClient() {
            // The caller's callback runs before the superclass handler.
            override fun onPageFinished(view: WebView, url: String) {
                onPageFinished.invoke(view, url)
                super.onPageFinished(view, url)
            }
        }
    }
}

private fun configureWebSettings(settings: WebSettings) {
    // This encoding applies only when a page declares no charset of its own.
    settings.defaultTextEncodingName = "isoLatin1" // Set default encoding
    settings.javaScriptEnabled = true // Allow JavaScript
    settings.builtInZoomControls = true // Enable zoom controls
    settings.displayZoomControls = false // Hide on-screen zoom buttons
    settings.cacheMode = WebSettings.LOAD_DEFAULT // Use default cache mode
    settings.domStorageEnabled = true // Enable DOM storage
    settings.allowFileAccess = true // Allow file access
    settings.allowFileAccessFromFileURLs = false // Keep JS in file URLs from accessing other file URLs
    settings.allowContentAccess = true // Allow content URLs
    settings.allowUniversalAccessFromFileURLs = false // Keep JS in file URLs from accessing any origin
    settings.javaScriptCanOpenWindowsAutomatically = true // Allow window.open() in JS
}
