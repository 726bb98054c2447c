/*
 * Builds ShareActionSheetDialogViewModel instances. A factory instance keeps a Provider for the
 * application context and resolves it only when a view model is requested. It then passes the
 * context and the SavedStateHandle to the static helper.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

internal class ShareActionSheetDialogViewModelFactory(
    private val appContext: Provider<Context>
) {
    companion object {
        @JvmStatic
        internal fun create(
            appContext: Provider<Context>
        ): ShareActionSheetDialogViewModelFactory {
            return ShareActionSheetDialogViewModelFactory(appContext)
        }

        internal fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle
        ) = ShareActionSheetDialogViewModel(appContext, savedStateHandle)
    }

    /**
     * Calls get() on every request, so the context is taken from the Provider for each view model
     * rather than when the factory is built.
     */
    internal fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext.get(),
        savedStateHandle,
    )
}
