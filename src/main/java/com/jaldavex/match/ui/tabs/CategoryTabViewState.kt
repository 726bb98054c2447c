/*
 * Immutable data for one category tab: its id, its label text and an optional drawable icon.
 */
package com.jaldavex.match.ui.tabs

import androidx.annotation.DrawableRes

data class CategoryTabViewState(val id: String = "",
                                val name: String = "",
                                @DrawableRes val iconRes: Int? = null)
