/*
 * Describes a row's position marker as either a cup image or plain text, and each form records
 * whether the up and down arrows show.
 */
package com.jaldavex.feature.leaderboard.ui.list

import androidx.annotation.DrawableRes

sealed interface LeaderboardPositionViewState {

    val isUpArrowVisible: Boolean
    val isDownArrowVisible: Boolean

    data class Cup(
        override val isUpArrowVisible: Boolean,
        override val isDownArrowVisible: Boolean,
        @DrawableRes val cupResId: Int
    ) : LeaderboardPositionViewState

    /**
     * Built with no arguments, this is an empty label with both arrows hidden, which
     * LeaderboardRankViewState uses as its default position.
     */
    data class Label(
        override val isUpArrowVisible: Boolean = false,
        override val isDownArrowVisible: Boolean = false,
        val text: String = "",
    ) : LeaderboardPositionViewState

}
