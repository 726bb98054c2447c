/*
 * Builds PreviewPictureViewModel instances from two injected providers and a SavedStateHandle
 * supplied on each call. get resolves both providers at call time and passes the results to
 * newInstance, the one place that calls the constructor. create is a static builder for the
 * factory itself.
 */
package com.jaldavex.camera.ui.previewpicture

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

// Builds PreviewPictureViewModel from injected providers plus the assisted SavedStateHandle.
class PreviewPictureViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
) {
    /**
     * Both providers are read on every call, so each new view model gets whatever they return at
     * that moment.
     */
    fun get(savedStateHandle: SavedStateHandle): PreviewPictureViewModel {
        return newInstance(appContext.get(), savedStateHandle, analyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
        ): PreviewPictureViewModelFactory {
            return PreviewPictureViewModelFactory(appContext, analyticsManager)
        }

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager,
        ): PreviewPictureViewModel {
            // The arguments follow the constructor's order: context, handle, then analytics
            // manager.
            return PreviewPictureViewModel(appContext, savedStateHandle, analyticsManager)
        }
    }
}
