/*
 * Draws one selectable chip of a horizontal sub-filter strip in Compose. The caller's
 * ShapeViewState says where the chip sits: the first chip gets 32dp rounded start corners and the
 * last chip gets 32dp rounded end corners on an outer background box. An inner row paints the
 * selected or unselected fill with its own end corners and, after chips whose end corners stay
 * square, a thin divider. Clicks report the chip id upward, and the chip never flips its own
 * selection, so the highlight changes only when a new view state arrives.
 */
package com.jaldavex.match.ui.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import app.ui.colors.body14Medium
import app.ui.colors.chipBackground
import app.ui.colors.chipDivider
import app.ui.colors.chipSelectedBackground
import app.ui.colors.chipSelectedText
import app.ui.colors.chipText

@Composable
internal fun ChipSubFilterComponent(
    modifier: Modifier,
    chipSubFilterViewState: ChipSubFilterViewState = ChipSubFilterViewState(),
    shapeViewState: ShapeViewState = ShapeViewState(),
    onChipClicked: (String) -> Unit = {},
) {
    // Remembered so the same source survives recomposition; toggleable gets it with no indication,
    // so a press shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val bl = (if (shapeViewState.isFirstRoundedCorner) 32 else 0).dp
    val tl = (if (shapeViewState.isFirstRoundedCorner) 32 else 0).dp
    val br = (if (shapeViewState.isLastRoundedCorner) 32 else 0).dp
    val tr = (if (shapeViewState.isLastRoundedCorner) 32 else 0).dp
    // Example: a middle chip with both flags false gets a fully square shape, and a lone chip with
    // both flags true gets 32dp on all four corners.
    val shape = RoundedCornerShape(topStart = tl, topEnd = tr, bottomEnd = br, bottomStart = bl)
    val tooltipModifier = modifier.padding(
        vertical = ExtendedSpacing.Medium.dp,
    )
    Box(
        modifier = tooltipModifier.background(
            MaterialTheme.colors.chipBackground,
            shape,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The fill keeps the start corners from shape but replaces its end corners: 0dp when
        // neither last flag is set, 16dp otherwise. So isLastSelectedRoundedCorner alone can round
        // the highlight even where the outer box stays square.
        Row(
            modifier = modifier
                .background(
                    if (chipSubFilterViewState.isSelected) MaterialTheme.colors.chipSelectedBackground
                    else MaterialTheme.colors.chipBackground,
                    shape.copy(
                        topEnd = CornerSize((if (!shapeViewState.isLastRoundedCorner && !shapeViewState.isLastSelectedRoundedCorner) 0 else 16).dp),
                        bottomEnd = if (!shapeViewState.isLastRoundedCorner && !shapeViewState.isLastSelectedRoundedCorner) CornerSize(0.dp)
                        else CornerSize(16.dp),
                    ),
                )
                .clip(shape)
                .toggleable(
                    value = chipSubFilterViewState.isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    onValueChange = { onChipClicked(chipSubFilterViewState.id) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text colour follows isSelected in the same way as the fill, so both switch
            // together.
            Text(
                chipSubFilterViewState.name,
                modifier = Modifier.padding(
                    horizontal = ExtendedSpacing.Small.dp,
                    vertical = ExtendedSpacing.Xsmall.dp,
                ),
                color = if (chipSubFilterViewState.isSelected) MaterialTheme.colors.chipSelectedText else MaterialTheme.colors.chipText,
                style = body14Medium(),
            )


            // Separator shown only when the chip's end corners are not rounded
            if (!shapeViewState.isLastRoundedCorner && !shapeViewState.isLastSelectedRoundedCorner) {
                Divider(
                    modifier = Modifier
                        .height(16.dp)
                        .width(1.dp),
                    color = MaterialTheme.colors.chipDivider
                )
            }
        }
    }
}
