/*
 * Holds providers for the Context and FeatureCache and builds a new PermissionsViewModel for each
 * SavedStateHandle; DelegatingViewModelFactory forwards its create calls to createViewModel.
 */
package com.jaldavex.camera.ui.permissions

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.feature.FeatureCache
import inject.Provider

internal class PermissionsViewModelFactory(
    private val appContext: Provider<Context>,
    private val hardwareCapabilities: Provider<FeatureCache>
) {
    companion object {
        @JvmStatic
        fun provideFactory(
            appContext: Provider<Context>,
            hardwareCapabilities: Provider<FeatureCache>
        ): PermissionsViewModelFactory {
            // Returns a new factory on every call and keeps both providers unresolved until a view
            // model is created.
            return PermissionsViewModelFactory(appContext, hardwareCapabilities)
        }

        fun newViewModel(appContext: Context, hardwareCapabilities: FeatureCache, savedStateHandle: SavedStateHandle): PermissionsViewModel {
            return PermissionsViewModel(appContext, hardwareCapabilities, savedStateHandle)
        }
    }

    /**
     * Both providers are queried on each call, so each view model gets whatever they return at
     * that moment; newViewModel is only a direct constructor call.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PermissionsViewModel {
        val instance = newViewModel(
            appContext.get(),
            hardwareCapabilities.get(),
            savedStateHandle
        )
        return instance
    }
}
