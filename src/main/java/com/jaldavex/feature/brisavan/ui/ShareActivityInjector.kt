/*
 * Provides static setters for the three lateinit @Inject fields of ShareActivity. They must be
 * called before that activity's lazy view models are first read, because those initializers call
 * the injected factories.
 */
package com.jaldavex.feature.brisavan.ui

import com.jaldavex.sdk.sharing.MediaStoreObserver
import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class ShareActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ShareActivity,
            viewModelFactory: ShareViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectScreenshotInterceptor(
            instance: ShareActivity,
            screenshotInterceptor: MediaStoreObserver
        ) {
            instance.screenshotInterceptor = screenshotInterceptor
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: ShareActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
