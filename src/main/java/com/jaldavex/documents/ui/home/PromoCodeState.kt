package com.jaldavex.documents.ui.home

import com.jaldavex.documents.ui.DocumentsUiEvent2

/**
 * Home effect that opens the promo code screen with the given code.
 */
data class PromoCodeState(val value: String) : DocumentsUiEvent2
