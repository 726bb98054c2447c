/*
 * Models a tab as either Resource, titled by a string resource id, or Raw, titled by a literal
 * string. Because the interface is sealed, a when that covers both variants is exhaustive.
 */
package com.jaldavex.tactics.tabs

import androidx.annotation.StringRes

sealed interface TabItem {

    /**
     * Both variants default this to TabDecoration.NoDecoration.
     */
    val decoration: TabDecoration
    val index: Int

    data class Resource(
        override val index: Int,
        override val decoration: TabDecoration = TabDecoration.NoDecoration,
        @StringRes val titleResource: Int,
    ) : TabItem

    data class Raw(
        override val index: Int,
        override val decoration: TabDecoration = TabDecoration.NoDecoration,
        val title: String,
    ) : TabItem
}
