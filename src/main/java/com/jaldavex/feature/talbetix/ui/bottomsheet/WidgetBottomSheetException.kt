package com.jaldavex.feature.talbetix.ui.bottomsheet

/**
 * File-private, so only code in this file can create or throw it.
 */
private class WidgetBottomSheetException(message: String) : Exception(message)
