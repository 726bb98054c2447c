/*
 * Builds TakePictureViewModel instances. Each createViewModel call calls get on both Providers and
 * passes the results, with the caller's SavedStateHandle, to newViewModel. create only stores the
 * two Providers without reading them, so the Context and AnalyticsManager are resolved when a view
 * model is made, not when the factory is built.
 */
package com.jaldavex.camera.takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsManager

class TakePictureViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val analyticsManager: javax.inject.Provider<AnalyticsManager>,
) {
    fun createViewModel(savedStateHandle: SavedStateHandle) =
        newViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            analyticsManager: javax.inject.Provider<AnalyticsManager>,
        ) = TakePictureViewModelFactory(
            appContext = appContext,
            analyticsManager = analyticsManager,
        )

        // Takes plain values rather than Providers, so a caller can build a view model without
        // going through a factory instance.
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager,
        ) = TakePictureViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager,
        )
    }
}
