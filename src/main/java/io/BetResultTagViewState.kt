/*
 * Pairs a result tag's visibility with its look, hidden with a default TagViewState unless set.
 */
package io

import com.jaldavex.tactics.tags.TagViewState

data class BetResultTagViewState(
    val visible: Boolean = false,
    val tagViewState: TagViewState = TagViewState()
)
