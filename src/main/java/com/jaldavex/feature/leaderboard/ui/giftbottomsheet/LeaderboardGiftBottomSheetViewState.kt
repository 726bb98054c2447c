/*
 * Holds the two values the reward sheet shows: the image URL and the description text.
 */
package com.jaldavex.feature.leaderboard.ui.giftbottomsheet

public data class LeaderboardGiftBottomSheetViewState(
    val imageUrl: String,
    val description: String,
)
