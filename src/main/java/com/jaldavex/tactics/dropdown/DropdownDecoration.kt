package com.jaldavex.tactics.dropdown

import androidx.annotation.DrawableRes

/**
 * What a dropdown entry shows beside its text: nothing, or an icon.
 */
sealed interface DropdownDecoration {
    data object None : DropdownDecoration

    data class Icon(@DrawableRes val iconRes: Int) : DropdownDecoration
}
