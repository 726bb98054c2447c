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

data class GalsaVexOddsViewState(
    val type: GalsaVexRowStyle = GalsaVexRowStyle.DEFAULT,
    val value: String = "",
    val oldValue: String? = null,
    val odds: Decimal = MoneyFactory.empty,
){
    val opacity: Float
        get() = when (this.type) {
            GalsaVexRowStyle.SUSPENDED -> GalsaVexAlpha.LIGHT.alpha
            else -> GalsaVexAlpha.FULL.alpha
        }
    val isDown: Boolean
        get() = this.type == GalsaVexRowStyle.DOWN

    val isUp: Boolean
        get() = this.type == GalsaVexRowStyle.UP
    val textColor: Color
        /**
         * Composable because it reads theme colors, so it can only be read during composition.
         */
        @Composable
        get() = when (this.type) {
            GalsaVexRowStyle.SUSPENDED, GalsaVexRowStyle.DEFAULT -> MaterialTheme.colors.neutralColor
            GalsaVexRowStyle.ERROR, GalsaVexRowStyle.DOWN, GalsaVexRowStyle.TWO_LINE_DOWN -> MaterialTheme.colors.negativeColor
            GalsaVexRowStyle.UP, GalsaVexRowStyle.TWO_LINE_UP -> MaterialTheme.colors.positiveColor
            GalsaVexRowStyle.TWO_LINE_MULTI -> MaterialTheme.colors.multiLineColor
        }
    val textStyle: TextDecoration
        get() = when (this.type) {
            GalsaVexRowStyle.SUSPENDED -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
}
