/*
 * Two static setters write a navigator and a view-model factory into fields of a given
 * HtmlFullscreenActivity instance. Each setter writes one field and does nothing else, so the
 * instance must exist before either is called.
 */
package com.jaldavex.inappmessage.ui.html

import app.deeplink.DeeplinkNavigator

// Sets the injected dependencies on HtmlFullscreenActivity.
abstract class HtmlFullscreenActivityHelper {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: HtmlFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: HtmlFullscreenActivity,
            viewModelFactory: HtmlFullscreenViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
