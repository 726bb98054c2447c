package com.jaldavex.camera.takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsManager

class TakePictureViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val analyticsManager: n90.a_2<AnalyticsManager>,
) {
    /**
     * get() is called on each createViewModel call, not once when the factory is built.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) =
        newViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            analyticsManager: n90.a_2<AnalyticsManager>,
        ) = TakePictureViewModelFactory(
            appContext = appContext,
            analyticsManager = analyticsManager,
        )

        // Takes already-resolved dependencies, so a ViewModel can be built without a factory
        // instance.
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
