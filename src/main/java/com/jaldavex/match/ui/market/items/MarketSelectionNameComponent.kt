/*
 * Draws a selection name and then a short horizontal separator in one vertically centred row. The
 * isLive flag picks the text colour and the separator type, so both change together.
 */
package com.jaldavex.match.ui.market.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import theme.ExtendedSpacing
import theme.bodyTextStyle
import theme.defaultTextColor
import theme.liveTextColor

@Composable
fun MarketSelectionNameComponent(
    name: String,
    isLive: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The separator is never narrower than this, so the name's cap below is taken from the
        // same value.
        val separatorMinWidth = ExtendedSpacing.Medium.dp
        val spacing = ExtendedSpacing.Xsmall.dp
        // The name keeps room on screen for the spacer and the separator's minimum width
        val nameMaxWidth = LocalConfiguration.current.screenWidthDp.dp - separatorMinWidth - spacing

        // Long names wrap to at most three lines and then end in an ellipsis. Live names use
        // liveTextColor and others use defaultTextColor.
        Text(
            text = name,
            modifier = Modifier.widthIn(max = nameMaxWidth),
            color = if (isLive) MaterialTheme.colors.liveTextColor else MaterialTheme.colors.defaultTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = bodyTextStyle,
        )

        Spacer(modifier = Modifier.width(spacing))

        // Only a minimum width is set, so the separator can be wider than Medium but not narrower.
        // Its height is fixed at 2dp. Live selections get STRONG and the rest get SOFT.
        Separator(
            modifier = Modifier.widthIn(min = separatorMinWidth).height(2.dp),
            type = if (isLive) SeparatorType.STRONG else SeparatorType.SOFT
        )
    }
}
