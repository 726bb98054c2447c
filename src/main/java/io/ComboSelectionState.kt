/*
 * Describes one selection row of a combo bet and turns its bet status into theme colours for the
 * selection label and the tree line. Both getters are composable, read MaterialTheme.colors, and
 * are when-expressions over the four BetStatus values with no else branch, so a new status will
 * not compile until both blocks handle it.
 */
package io

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.selectionLabelLost
import app.ui.colors.selectionLabelNotSet
import app.ui.colors.selectionLabelOther
import app.ui.colors.selectionLabelWon
import app.ui.colors.treeLost
import app.ui.colors.treeNotSet
import app.ui.colors.treeOther
import app.ui.colors.treeWon

data class ComboSelectionState(
    val betStatus: MarketViewState.BetStatus,
    val bottomLineVisible: Boolean,
    val marketLabel: String,
    val selectionLabel: String
) {

    /**
     * Example: a Won status yields selectionLabelWon() from the current theme's colors.
     */
    val selectionLabelColor: Color
        @Composable
        get() = when (betStatus) {
            MarketViewState.BetStatus.NotSet -> MaterialTheme.colors.selectionLabelNotSet()
            MarketViewState.BetStatus.Won -> MaterialTheme.colors.selectionLabelWon()
            MarketViewState.BetStatus.Lost -> MaterialTheme.colors.selectionLabelLost()
            MarketViewState.BetStatus.Other -> MaterialTheme.colors.selectionLabelOther()
        }

    /**
     * Uses the same status order as selectionLabelColor but with the tree palette, so a change to
     * one mapping usually belongs in both.
     */
    val treeColor: Color
        @Composable
        get() = when (betStatus) {
            MarketViewState.BetStatus.NotSet -> MaterialTheme.colors.treeNotSet()
            MarketViewState.BetStatus.Won -> MaterialTheme.colors.treeWon()
            MarketViewState.BetStatus.Lost -> MaterialTheme.colors.treeLost()
            MarketViewState.BetStatus.Other -> MaterialTheme.colors.treeOther()
        }
}
