/*
 * Holds a button's type, size, decoration and layout flags, each defaulted so callers set only
 * what differs.
 */
package com.jaldavex.tactics.buttons

data class ButtonSpecs(
    val type: ButtonType = ButtonType.PRIMARY,
    val size: ButtonSize = ButtonSize.LARGE,
    val decoration: ButtonDecoration = ButtonDecoration.None,
    val hasHorizontalPadding: Boolean = true,
    val forcePadding: Boolean = false,
    val isFullWidth: Boolean = true,
)
