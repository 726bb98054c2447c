/*
 * Extends the base JavaScript bridge with a view effect that opens a URL in-app using a navigation
 * strategy and toolbar, naming the JS function to call as acknowledgement.
 */
package com.jaldavex.androidsportmodule.features.webview

import androidx.annotation.Keep
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.webview.BaseWebViewJsInterface
import webnavigation.InAppNavStrategy

@Keep
interface SportWebViewJsInterface : BaseWebViewJsInterface {

    data class LoadExternalUrlInApp(
        val url: String,
        val inAppNavStrategy: InAppNavStrategy,
        val toolbarConfiguration: JaldavexToolbarConfiguration,
        val loadExternalUrlInAppAcknowledgedJsFunction: String
    ) : BaseWebViewJsInterface.ViewEffect()
}
