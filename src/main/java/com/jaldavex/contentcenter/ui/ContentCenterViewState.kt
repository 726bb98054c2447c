/*
 * Holds what the content center screen shows: whether it is loading or empty, whether the list is
 * shown, and one state per card.
 */
package com.jaldavex.contentcenter.ui

data class ContentCenterViewState(
    val isRefreshing: Boolean = true,
    val displayEmptyScreen: Boolean = false,
    val displayArticleList: Boolean = false,
    val articlesViewStates: List<ContentCenterCardViewState> = emptyList(),
)
