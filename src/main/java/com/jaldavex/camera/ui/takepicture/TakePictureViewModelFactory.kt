/*
 * Builds TakePictureViewModel instances by fetching a Context and an AnalyticsManager from
 * injected providers and combining them with the caller's SavedStateHandle. The instance
 * createViewModel fetches both values and then hands off to the companion's createViewModel, which
 * makes the constructor call. The companion create builds the factory itself from the two
 * providers.
 */
package com.jaldavex.camera.ui.takepicture

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class TakePictureViewModelFactory(
    private val appContextProvider: @JvmSuppressWildcards Provider<Context>,
    private val analyticsManagerProvider: @JvmSuppressWildcards Provider<AnalyticsManager>
) {
    fun createViewModel(savedStateHandle: @JvmSuppressWildcards SavedStateHandle): TakePictureViewModel {
        // Both providers are queried on every call, so each view model gets whatever the providers
        // hand out at that moment.
        val appContext = appContextProvider.get()
        val analyticsManager = analyticsManagerProvider.get()
        return createViewModel(appContext, savedStateHandle, analyticsManager)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: @JvmSuppressWildcards Provider<AnalyticsManager>
        ): TakePictureViewModelFactory {
            return TakePictureViewModelFactory(appContext, analyticsManager)
        }

        fun createViewModel(
            appContext: Context,
            savedStateHandle: @JvmSuppressWildcards SavedStateHandle,
            analyticsManager: AnalyticsManager
        ): TakePictureViewModel {
            return TakePictureViewModel(appContext, savedStateHandle, analyticsManager)
        }
    }
}
