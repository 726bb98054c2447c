/*
 * Writes dependencies into an existing ImageFullscreenActivity from outside it, with one static
 * method per field.
 */
package com.jaldavex.inappmessage.ui.image

import app.deeplink.DeeplinkNavigator

/**
 * Each method only assigns its argument to the matching activity field. Nothing is checked or
 * created here.
 */
internal abstract class ImageFullscreenActivityInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(`instance`: ImageFullscreenActivity, deeplinkNavigator: DeeplinkNavigator) {
            `instance`.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(`instance`: ImageFullscreenActivity, viewModelFactory: ImageFullscreenViewModel.Factory) {
            `instance`.viewModelFactory = viewModelFactory
        }
    }
}
