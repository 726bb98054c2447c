/*
 * Models which bottom sheet the leaderboard screen shows, gift information or positions around the
 * player, each holding its own view state and the shared show flag.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.feature.leaderboard.ui.giftbottomsheet.LeaderboardGiftBottomSheetViewState
import com.jaldavex.feature.leaderboard.ui.positionbottomsheet.LeaderboardPositionBottomSheetViewState

sealed interface BottomSheetContent {

    val show: Boolean

    data class GiftInformation(
        override val show: Boolean,
        val viewState: LeaderboardGiftBottomSheetViewState,
    ) : BottomSheetContent

    /**
     * Both fields have defaults, so AroundPlayerPosition() is a hidden sheet with an empty view
     * state.
     */
    data class AroundPlayerPosition(
        override val show: Boolean = false,
        val viewState: LeaderboardPositionBottomSheetViewState = LeaderboardPositionBottomSheetViewState(),
    ) : BottomSheetContent
}
