/*
 * Builds BasicDialogViewModel instances from a context provider and a SavedStateHandle. The
 * instance method delegates to the companion method, which callers can also use directly when they
 * already hold a Context.
 */
package com.jaldavex.compose.widget.dialog

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class BasicDialogViewModelFactory(
    private val appContext: Provider<Context>
) {
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): BasicDialogViewModelFactory =
            BasicDialogViewModelFactory(
                appContext = appContext
            )

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle
        ): BasicDialogViewModel =
            BasicDialogViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle
            )
    }

    /**
     * The provider is read on every call rather than once at construction, so each view model gets
     * the context current at that moment.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): BasicDialogViewModel =
        createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle
        )
}
