package model

/**
 * One page of a ranking; nextPageNumber is null on the last page.
 */
data class LeaderboardRanking(
    val ranks: List<LeaderboardRank>,
    val nextPageNumber: Int?,
)
