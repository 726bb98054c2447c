/*
 * Builds view models from a context provider. createViewModel fetches a context from the provider
 * on each call and passes it to newInstance, while create only wraps the provider.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.content.Context

class WidgetBottomSheetViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
) {
    fun createViewModel(): WidgetBottomSheetViewModel {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): WidgetBottomSheetViewModelFactory {
            return WidgetBottomSheetViewModelFactory(appContext)
        }

        @JvmStatic
        fun newInstance(appContext: Context): WidgetBottomSheetViewModel {
            return WidgetBottomSheetViewModel(appContext)
        }
    }
}
