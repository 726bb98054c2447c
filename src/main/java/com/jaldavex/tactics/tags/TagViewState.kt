/*
 * Pairs a tag's label text, empty by default, with its TagSpecs.
 */
package com.jaldavex.tactics.tags

data class TagViewState(
    val text: String = "",
    val specs: TagSpecs = TagSpecs(),
)
