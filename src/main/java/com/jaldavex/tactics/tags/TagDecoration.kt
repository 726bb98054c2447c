package com.jaldavex.tactics.tags

import androidx.annotation.DrawableRes

/**
 * What a tag draws before its text: nothing, or an icon from a drawable resource.
 */
sealed interface TagDecoration {

    data object NoDecoration : TagDecoration

    data class ResourceIcon(@DrawableRes val resId: Int) : TagDecoration
}
