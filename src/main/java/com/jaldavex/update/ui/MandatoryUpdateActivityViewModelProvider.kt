/*
 * Builds MandatoryUpdateActivityViewModel instances from a lazily resolved application Context and
 * a SavedStateHandle passed in by the caller. create resolves the Context Provider with get on
 * every call, then delegates to the companion's createViewModel, which calls the constructor
 * directly. createProvider only wraps a Context Provider in a new instance of this class.
 */
package com.jaldavex.update.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class MandatoryUpdateActivityViewModelProvider(
    private val appContext: @JvmSuppressWildcards Provider<Context>,
) {

    /**
     * Builds a new view model on every call and caches nothing, so two calls give two separate
     * instances.
     */
    fun create(savedStateHandle: SavedStateHandle): MandatoryUpdateActivityViewModel =
        MandatoryUpdateActivityViewModelCreator.createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
        )

    companion object MandatoryUpdateActivityViewModelCreator {
        @JvmStatic
        fun createProvider(
            appContext: @JvmSuppressWildcards Provider<Context>,
        ): MandatoryUpdateActivityViewModelProvider = MandatoryUpdateActivityViewModelProvider(appContext)

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
        ): MandatoryUpdateActivityViewModel = MandatoryUpdateActivityViewModel(appContext, savedStateHandle)
    }
}
