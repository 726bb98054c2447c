/*
 * Closed set of actions the leaderboard screen can emit, covering refresh, paging, gift, back and
 * header interactions.
 */
package com.jaldavex.feature.leaderboard.ui

sealed interface LeaderboardEvent {

  object OnRefresh : LeaderboardEvent

  data class OnGiftClick(val imageUrl: String, val description: String) : LeaderboardEvent

  object OnBackClick : LeaderboardEvent

  object OnHeaderClick : LeaderboardEvent

  object OnLoadMore : LeaderboardEvent

  data class OnRankingEndReached(val nextPageNumber: Int) : LeaderboardEvent
}
