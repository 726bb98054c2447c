/*
 * Holds the display state for a bet header: by default it is not live, collapsed, has empty text
 * and no status selections, and its result tag, share button and copy button are hidden. The two
 * colours are not stored but read from the Material theme whenever a composable asks for them.
 */
package io

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.betHeaderBackground
import app.ui.colors.betHeaderTextColor

data class BetHeaderViewState(
    val isLive: Boolean = false,
    val headerText: String = "",
    val statusSelections: List<MyBetsHeaderItem> = emptyList(),
    val isExpanded: Boolean = false,

    val betResultTagViewState: BetResultTagViewState = BetResultTagViewState(),

    val shareButtonVisible: Boolean = false,

    val copyBetVisible: Boolean = false,
) {

    /**
     * Can only be read inside a composable because the getter reads MaterialTheme.colors, and it
     * uses none of the header's fields.
     */
    val backgroundColor: Color
        @Composable
        get() = MaterialTheme.colors.betHeaderBackground()

    val headerTextColor: Color
        @Composable
        get() = MaterialTheme.colors.betHeaderTextColor()
}
