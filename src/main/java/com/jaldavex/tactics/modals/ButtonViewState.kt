/*
 * Plain modal button data: label, enabled and loading flags, and click callback.
 */
package com.jaldavex.tactics.modals

data class ButtonViewState(
    val text: String = "",
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val onClick: () -> Unit,
)
