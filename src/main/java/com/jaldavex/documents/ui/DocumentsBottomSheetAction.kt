package com.jaldavex.documents.ui

/** The bottom sheet's button and dismiss events under the name the screens' components use. */
typealias DocumentsBottomSheetAction = DocumentsUiEvent
