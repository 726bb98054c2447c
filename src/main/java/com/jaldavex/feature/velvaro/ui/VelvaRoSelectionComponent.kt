/*
 * Draws one selection as two stacked rows: a circular trophy indicator beside the selection name,
 * then a thin vertical divider beside the market name. The divider sits under the indicator and is
 * painted transparent for the last selection, so it still takes space and the market name stays
 * aligned. Its height grows from 30dp to 38dp when hasAdditionalSpace is true. Both texts use
 * viewState.textColor, which switches between the live and the primary text colour.
 */
package com.jaldavex.feature.velvaro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.StyledText

import theme.IconSize
import designsystem.Spacing
import designsystem.body14Medium
import designsystem.body16Regular
import designsystem.selectionIndicator
import designsystem.selectionIndicatorIcon
import resources.R
import textformat.formatText

/**
 * There is no modifier or click parameter: every size here is fixed inside the function.
 */
@Composable
fun VelvaRoSelectionComponent(
    viewState: VelvaRoSelectionViewState,
    hasAdditionalSpace: Boolean,
) {
    // The outer column centres the inner block horizontally within whatever width the parent gives
    // it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            Row {
                // Modifier order matters here. Padding comes first (Xxsmall on all sides, plus an
                // extra Xxxsmall on top), then the circle background, then the size. The circle is
                // therefore drawn at IconSize.Xsmall inside the padding, not under it.
                Icon(
                    painter = painterResource(id = R.drawable.icon_trophy_selection),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Spacing.Xxsmall.size)
                        .padding(top = Spacing.Xxxsmall.size)
                        .background(MaterialTheme.colors.selectionIndicator, CircleShape)
                        .size(IconSize.Xsmall.size),
                    tint = MaterialTheme.colors.selectionIndicatorIcon
                )
                // Shared width of the selection and market labels
                val textWidth = 212
                StyledText(
                    text = formatText(viewState.selectionName).text,
                    modifier = Modifier
                        .height(22.dp)
                        .width(textWidth.dp)
                        .withTestTag("VelvaRoSelectionName"),
                    color = viewState.textColor,
                    style = body16Regular
                )
            }
            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
            // divider's explicit 30dp or 38dp and the 20dp text set the row height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
            ) {
                // The divider is 1dp wide with 9.5dp on each side, so it takes 20dp of width. When
                // isLast is true only its colour changes; its space remains.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 9.5.dp)
                        .height(if (hasAdditionalSpace) 38.dp else 30.dp)
                        .width(1.dp),
                    color = if (!viewState.isLast) MaterialTheme.colors.selectionIndicator else Color.Transparent
                )
                // The width repeats textWidth's 212 as a literal, so both must change together.
                // The top padding sits inside the fixed 20dp height and reduces the room left for
                // the text.
                StyledText(
                    text = formatText(viewState.marketName).text,
                    modifier = Modifier
                        .height(20.dp)
                        .width(212.dp)
                        .padding(top = Spacing.Xxxsmall.size)
                        .withTestTag("VelvaRoMarketName"),
                    color = viewState.textColor,
                    style = body14Medium()
                )
            }
        }
    }
}
