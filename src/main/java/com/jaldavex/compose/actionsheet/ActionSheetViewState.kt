/*
 * Holds action sheet visibility and its rows; the defaults give a hidden, empty sheet.
 */
package com.jaldavex.compose.actionsheet

data class ActionSheetViewState<T>(
    val isDisplayed: Boolean = false,
    val items: List<ActionSheetItemViewState<T>> = emptyList()
)
