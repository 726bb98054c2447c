/*
 * Declares the JavaScript-callable bridge shared by web views. Pages call launcherError or
 * bridgeError, which log the message through Timber as an exception and as a prefixed line.
 */
package com.jaldavex.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jakewharton.rxrelay2.PublishRelay
import errorreporting.ExceptionReporter

@Keep
interface BaseWebViewJsInterface {

    var activity: Activity?

    abstract class ViewEffect

    object LauncherErrorEffect : ViewEffect()
    object BridgeErrorEffect : ViewEffect()

    /**
     * Page calls push their effects into this relay, as UserWebViewJsInterface does.
     */
    val viewEffect: PublishRelay<ViewEffect>
    val exceptionLogger: ExceptionReporter

    @JavascriptInterface
    fun launcherError(message: String) {
        val e = JavascriptInterfaceException(message)
        val errorMsg = "Web view bridge configuration error : $message"
        timber.log.Timber.e(e)
        timber.log.Timber.e(errorMsg)
    }

    @JavascriptInterface
    fun bridgeError(message: String) {
        val e = JavascriptInterfaceException(message)
        val errorMsg = "Web view bridge configuration error : $message"
        timber.log.Timber.e(e)
        timber.log.Timber.e(errorMsg)
    }
}
