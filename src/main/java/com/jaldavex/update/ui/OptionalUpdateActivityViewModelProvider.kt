/*
 * Builds OptionalUpdateActivityViewModel instances by combining a SavedStateHandle passed in by
 * the caller with an application Context and an UpdateCoordinator taken from Providers. create
 * calls get on both Providers each time and passes everything to the companion's createViewModel,
 * which invokes the constructor. createProvider only wraps the two Providers in a new instance.
 */
package com.jaldavex.update.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.update.manager.UpdateCoordinator
import javax.inject.Provider

class OptionalUpdateActivityViewModelProvider(
    private val appContext: @JvmSuppressWildcards Provider<Context>,
    private val updateManager: @JvmSuppressWildcards Provider<UpdateCoordinator>,
) {

    /**
     * Resolves the coordinator again on each call. Whether every view model shares one
     * UpdateCoordinator depends on how that Provider is bound.
     */
    fun create(savedStateHandle: SavedStateHandle): OptionalUpdateActivityViewModel =
        OptionalUpdateActivityViewModelCreator.createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            updateManager = updateManager.get()
        )

    companion object OptionalUpdateActivityViewModelCreator {
        @JvmStatic
        fun createProvider(
            appContext: @JvmSuppressWildcards Provider<Context>,
            updateManager: @JvmSuppressWildcards Provider<UpdateCoordinator>
        ): OptionalUpdateActivityViewModelProvider = OptionalUpdateActivityViewModelProvider(
            appContext,
            updateManager
        )

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            updateManager: UpdateCoordinator
        ): OptionalUpdateActivityViewModel = OptionalUpdateActivityViewModel(
            appContext,
            savedStateHandle,
            updateManager
        )
    }
}
