/*
 * Immutable screen state whose defaults mean not loading, empty texts and a hidden link.
 */
package com.jaldavex.serverstate.ui

data class ServerStateViewState(
    val isLoading: Boolean = false,
    val title: String = "",
    val text: String = "",
    val urlTitle: String = "",
    val urlVisible: Boolean = false,
)
