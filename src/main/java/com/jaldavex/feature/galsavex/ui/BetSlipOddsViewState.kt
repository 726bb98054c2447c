/*
 * Describes how one odds value is displayed: its row style, formatted text, optional previous text
 * and numeric odds. Its getters turn the style into opacity, arrows, colour and text decoration.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import designsystem.multiLineColor
import designsystem.negativeColor
import designsystem.neutralColor
import designsystem.positiveColor
import app.betting.Decimal
import app.betting.MoneyFactory

data class BetSlipOddsViewState(
    val type: BetSlipRowStyle = BetSlipRowStyle.DEFAULT,
    val value: String = "",
    val oldValue: String? = null,
    val odds: Decimal = MoneyFactory.empty,
){
    /**
     * Only SUSPENDED is faded, to 0.4. Every other style is fully opaque.
     */
    val opacity: Float
        get() = when (this.type) {
            BetSlipRowStyle.SUSPENDED -> BetSlipAlpha.LIGHT.alpha
            else -> BetSlipAlpha.FULL.alpha
        }
    val isDown: Boolean
        get() = this.type == BetSlipRowStyle.DOWN

    val isUp: Boolean
        get() = this.type == BetSlipRowStyle.UP
    /**
     * The getter must be composable because the colours come from MaterialTheme.
     */
    val textColor: Color
        @Composable
        get() = when (this.type) {
            BetSlipRowStyle.SUSPENDED, BetSlipRowStyle.DEFAULT -> MaterialTheme.colors.neutralColor
            BetSlipRowStyle.ERROR, BetSlipRowStyle.DOWN, BetSlipRowStyle.TWO_LINE_DOWN -> MaterialTheme.colors.negativeColor
            BetSlipRowStyle.UP, BetSlipRowStyle.TWO_LINE_UP -> MaterialTheme.colors.positiveColor
            BetSlipRowStyle.TWO_LINE_MULTI -> MaterialTheme.colors.multiLineColor
        }
    /**
     * Only SUSPENDED is struck through.
     */
    val textStyle: TextDecoration
        get() = when (this.type) {
            BetSlipRowStyle.SUSPENDED -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
}
