/*
 * Lets page JavaScript call postMessage with or without a reward, forwarding both forms to one
 * Kotlin callback.
 */
package com.jaldavex.feature.melneto.ui

import android.webkit.JavascriptInterface

internal class WebMessageBridge(private val handleJSMessage: (event: String, reward: String?) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String) {
        // One-argument calls pass a null reward.
        handleJSMessage(message, null)
    }

    @JavascriptInterface
    fun postMessage(message: String, rewardParam: String?) {
        handleJSMessage(message, rewardParam)
    }
}
