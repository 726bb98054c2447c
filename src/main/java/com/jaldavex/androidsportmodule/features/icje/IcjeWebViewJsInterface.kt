/*
 * Exposes JavaScript-callable methods to a web page, and reports a started test by pushing
 * TestStartedEffect into viewEffect.
 */
package com.jaldavex.androidsportmodule.features.icje

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.webview.BaseWebViewJsInterface

@Keep
interface IcjeWebViewJsInterface : BaseWebViewJsInterface {

    @JavascriptInterface
    override fun bridgeError(message: String) {
        super.bridgeError(message)
    }

    @JavascriptInterface
    override fun launcherError(message: String) {
        super.launcherError(message)
    }

    @JavascriptInterface
    fun icjeTestStarted() {
        viewEffect.accept(TestStartedEffect)
    }

    object TestStartedEffect : BaseWebViewJsInterface.ViewEffect()
}
