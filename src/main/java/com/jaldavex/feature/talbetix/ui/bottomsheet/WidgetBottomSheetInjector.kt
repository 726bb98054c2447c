/*
 * Assigns the given view model factory to the dialog fragment's viewModelFactory field through a
 * static entry point callable from Java.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

abstract class WidgetBottomSheetInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: WidgetBottomSheetDialogFragment,
            viewModelFactory: WidgetBottomSheetViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
