/*
 * Describes a bet market row as either a my-bets entry with one selection or a bet builder entry
 * with combo selections, and derives its colors from the Material theme.
 */
package io

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import colors.defaultLabel
import colors.lostLabel
import colors.marketBackground
import colors.otherStatusLabel
import colors.singleOddsBackground
import colors.singleOddsText
import colors.wonLabel

sealed class MarketViewState {
    /**
     * Each subclass supplies this flag, and the odds background and text colors below depend on
     * it.
     */
    abstract val isSingleBet: Boolean

    data class MyBetsViewState(
        val odds: String = "",
        val missionIconVisible: Boolean = false,
        override val isSingleBet: Boolean = false,
        val sportIcon: Int = 0,
        val marketLabel: String = "",
        val selectionLabel: String = "",
        val betStatus: BetStatus = BetStatus.NotSet,
    ) : MarketViewState() {

        /**
         * Maps the bet status to a theme label color, so the default NotSet gives the plain label
         * color.
         */
        val selectionLabelColor: Color
            @Composable get() = when (betStatus) {
                BetStatus.NotSet -> MaterialTheme.colors.defaultLabel
                BetStatus.Won -> MaterialTheme.colors.wonLabel
                BetStatus.Lost -> MaterialTheme.colors.lostLabel
                BetStatus.Other -> MaterialTheme.colors.otherStatusLabel
            }
    }

    data class BetBuilderViewState(
        val odds: String,
        val missionIconVisible: Boolean,
        override val isSingleBet: Boolean,
        val sportIcon: Int,
        val comboSelections: List<ComboSelectionState>,
    ) : MarketViewState()

    val backgroundColor: Color
        @Composable get() = MaterialTheme.colors.marketBackground

    val marketLabelColor: Color
        @Composable get() = MaterialTheme.colors.defaultLabel

    /**
     * Single bets get a filled odds background, while isSingleBet false yields Color.Transparent,
     * so no background shows.
     */
    val oddsBackgroundColor: Color
        @Composable get() = if (isSingleBet) {
            MaterialTheme.colors.singleOddsBackground
        } else {
            Color.Transparent
        }

    val oddsTextColor: Color
        @Composable get() = if (isSingleBet) {
            MaterialTheme.colors.singleOddsText
        } else {
            MaterialTheme.colors.defaultLabel
        }

    enum class BetStatus {
        NotSet,
        Won,
        Lost,
        Other,
    }
}
