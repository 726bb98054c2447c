/*
 * Holds one rules row: icon and title resource ids plus a ready-to-resolve description.
 */
package com.jaldavex.core.challenge.ui.rules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import state.StringResource

data class RulesItemViewState(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val description: StringResource,
)
