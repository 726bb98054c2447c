package com.jaldavex.documents.ui.home

import com.jaldavex.documents.ui.DocumentsUiEvent2

/**
 * Home effects that open a link: Footer carries the URL to open.
 */
sealed interface BalanceHeaderType : DocumentsUiEvent2 {
    data class Footer(val value: String) : BalanceHeaderType
}
