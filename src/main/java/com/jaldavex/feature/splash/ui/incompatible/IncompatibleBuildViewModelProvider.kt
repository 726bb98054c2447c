/*
 * Builds IncompatibleBuildViewModel from three injected providers. createViewModel reads each
 * provider anew on every call and hands the values to newInstance, so every call yields a fresh
 * view model. DelegatingViewModelFactory calls it on each create(), and the static create() wires
 * the providers.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import javax.inject.Provider
import app.sport.SportUrl

class IncompatibleBuildViewModelProvider(
    private val appContext: Provider<Context>,
    private val baseUrlSport: Provider<String>,
    private val webViewUrlHelper: Provider<SportUrl>
) {

    fun createViewModel(): IncompatibleBuildViewModel =
        newInstance(
            appContext = appContext.get(),
            baseUrlSport = baseUrlSport.get(),
            webViewUrlHelper = webViewUrlHelper.get()
        )

    companion object {
        // Plain constructor call, usable without providers, for example when building the view
        // model directly with known values.
        fun newInstance(
            appContext: Context,
            baseUrlSport: String,
            webViewUrlHelper: SportUrl
        ): IncompatibleBuildViewModel = IncompatibleBuildViewModel(
            appContext = appContext,
            baseUrlSport = baseUrlSport,
            webViewUrlHelper = webViewUrlHelper
        )

        // Stores the providers only. Nothing is read from them until createViewModel runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            baseUrlSport: Provider<String>,
            webViewUrlHelper: Provider<SportUrl>
        ): IncompatibleBuildViewModelProvider = IncompatibleBuildViewModelProvider(
            appContext = appContext,
            baseUrlSport = baseUrlSport,
            webViewUrlHelper = webViewUrlHelper
        )
    }
}
