/*
 * Immutable state holding an amount string, a shadow string and a flag for showing the shadow;
 * these default to empty strings and false.
 */
package com.jaldavex.toolbar

data class BalanceAmountViewState(
    val amount: String = "",
    val shadow: String = "",
    val displayShadow: Boolean = false,
)
