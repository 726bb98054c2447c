/*
 * Builds not-supported-version view models from three javax.inject providers. createViewModel
 * calls get on each of them at call time and passes the values to newViewModel. newViewModel takes
 * ready values directly. create is a static constructor for this provider itself.
 */
package com.jaldavex.feature.splash.ui.notsupported

import android.content.Context
import app.sport.SportUrl

class NotSupportedVersionViewModelProvider(
    private val appContextProvider: javax.inject.Provider<Context>,
    private val baseUrlSportProvider: javax.inject.Provider<String>,
    private val webViewUrlHelperProvider: javax.inject.Provider<SportUrl>
) {
    /**
     * The providers are read on every call, so each view model gets whatever they supply at that
     * moment.
     */
    fun createViewModel(): NotSupportedVersionActivityViewModel = newViewModel(
        appContextProvider.get(),
        baseUrlSportProvider.get(),
        webViewUrlHelperProvider.get()
    )

    companion object {
        fun newViewModel(appContext: Context, baseUrlSport: String, webViewUrlHelper: SportUrl) =
            NotSupportedVersionActivityViewModel(appContext, baseUrlSport, webViewUrlHelper)

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            baseUrlSport: javax.inject.Provider<String>,
            webViewUrlHelper: javax.inject.Provider<SportUrl>
        ) = NotSupportedVersionViewModelProvider(appContext, baseUrlSport, webViewUrlHelper)
    }
}
