package com.jaldavex.feature.splash.ui.notsupported

import android.content.Context
import app.sport.SportUrl

class NotSupportedVersionViewModelProvider(
    private val appContextProvider: n90.a_2<Context>,
    private val baseUrlSportProvider: n90.a_2<String>,
    private val webViewUrlHelperProvider: n90.a_2<SportUrl>
) {
    /**
     * Each call reads all three providers again and builds a new ViewModel. Nothing is cached
     * here.
     */
    fun createViewModel(): NotSupportedVersionActivityViewModel = newViewModel(
        appContextProvider.get(),
        baseUrlSportProvider.get(),
        webViewUrlHelperProvider.get()
    )

    companion object {
        fun newViewModel(appContext: Context, baseUrlSport: String, webViewUrlHelper: SportUrl) =
            NotSupportedVersionActivityViewModel(appContext, baseUrlSport, webViewUrlHelper)

        // Only stores the providers. Nothing is read until createViewModel.
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            baseUrlSport: n90.a_2<String>,
            webViewUrlHelper: n90.a_2<SportUrl>
        ) = NotSupportedVersionViewModelProvider(appContext, baseUrlSport, webViewUrlHelper)
    }
}
