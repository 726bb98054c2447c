/*
 * Describes one action sheet row: optional icon, label, typed action and test tag.
 */
package com.jaldavex.compose.actionsheet

import androidx.annotation.DrawableRes

data class ActionSheetItemViewState<T>(
    val iconVisible: Boolean = true,
    @get:DrawableRes val icon: Int = 0,
    val text: String = "",
    val action: T? = null,
    val automationTag: String = ""
)
