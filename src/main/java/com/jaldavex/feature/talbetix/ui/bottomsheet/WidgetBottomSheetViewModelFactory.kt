package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.content.Context

class WidgetBottomSheetViewModelFactory(
    private val appContext: n90.a_2<Context>,
) {
    /**
     * Each call builds a new view model with the context read from appContext at that moment.
     */
    fun createViewModel(): WidgetBottomSheetViewModel {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: n90.a_2<Context>): WidgetBottomSheetViewModelFactory {
            return WidgetBottomSheetViewModelFactory(appContext)
        }

        @JvmStatic
        fun newInstance(appContext: Context): WidgetBottomSheetViewModel {
            return WidgetBottomSheetViewModel(appContext)
        }
    }
}
