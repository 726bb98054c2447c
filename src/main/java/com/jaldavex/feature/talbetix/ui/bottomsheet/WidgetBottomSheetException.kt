package com.jaldavex.feature.talbetix.ui.bottomsheet

/**
 * Module-internal; the dialog fragment reports it when its content view holds no state.
 */
internal class WidgetBottomSheetException(message: String) : Exception(message)
