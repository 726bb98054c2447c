/*
 * Holds three visibility flags for the simple toolbar, all hidden by default.
 */
package com.jaldavex.toolbar

data class JaldavexSimpleToolbarViewState(
    val isCloseVisible: Boolean = false,
    val isShareVisible: Boolean = false,
    val isProgressVisible: Boolean = false,
)
