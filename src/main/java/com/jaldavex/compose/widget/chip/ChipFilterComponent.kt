/*
 * Draws a pill-shaped filter chip from a ChipViewState, with an optional leading icon and a text
 * label. The background and text colours depend on whether the chip is selected and, for selected
 * chips, whether it is shown on the match page. Tapping calls onChipClicked with the current
 * state, but the component keeps no state of its own. The caller must pass a new ChipViewState
 * with isSelected flipped for the chip to change. An outline border is drawn only for unselected
 * chips that ask for one.
 */
package com.jaldavex.compose.widget.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import designsystem.body14Medium
import designsystem.chipOutline
import designsystem.chipSelectedBackground
import designsystem.chipSelectedMatchBackground
import designsystem.chipSelectedMatchText
import designsystem.chipSelectedText
import designsystem.chipUnselectedBackground
import designsystem.chipUnselectedText

@Composable
fun ChipFilterComponent(
    modifier: Modifier = Modifier,
    isFromMatchPage: Boolean = false,
    chipViewState: ChipViewState = ChipViewState(),
    onChipClicked: (ChipViewState) -> Unit = {},
) {
    // The corner radius equals the height, so RoundedCornerShape(36dp) on a 36dp-tall chip is
    // clamped to half the height and gives fully round ends.
    val height = 36.dp
    // Clip comes before background so the fill takes the rounded shape, and before toggleable so
    // the click ripple is clipped to it too.
    val selectableModifier = modifier
        .height(height)
        .clip(RoundedCornerShape(height))
        .background(
            color = when {
                // The unselected check comes first, so the match-page colours apply only to
                // selected chips.
                !chipViewState.isSelected -> MaterialTheme.colors.chipUnselectedBackground
                isFromMatchPage -> MaterialTheme.colors.chipSelectedMatchBackground
                else -> MaterialTheme.colors.chipSelectedBackground
            }
        )
        .toggleable(
            value = chipViewState.isSelected,
            onValueChange = { onChipClicked(chipViewState) }
        )

    // Selected chips never show the outline, even when hasOutline is true. The border reuses the
    // clip shape so it follows the rounded edges.
    val borderModifier = if (chipViewState.hasOutline && !chipViewState.isSelected) {
        Modifier
            .border(
                BorderStroke(1.dp, MaterialTheme.colors.chipOutline),
                RoundedCornerShape(height)
            )
    } else {
        Modifier
    }

    Row(
        modifier = selectableModifier.then(borderModifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconRes gives a text-only chip.
        if (chipViewState.iconRes != null) {
            Image(
                painter = painterResource(id = chipViewState.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = ExtendedSpacing.Small.size)
            )
        }

        val typography = body14Medium()
        // With an icon, the text's start padding drops to Xxsmall because the icon already has
        // Small start padding. Without one, the text gets Small padding on both sides.
        Text(
            text = chipViewState.name,
            modifier = Modifier
                .padding(
                    start = (if (chipViewState.iconRes != null) ExtendedSpacing.Xxsmall else ExtendedSpacing.Small).size,
                    end = ExtendedSpacing.Small.size
                ),
            color = when {
                // The text colour uses the same precedence as the background: unselected first,
                // then match page.
                !chipViewState.isSelected -> MaterialTheme.colors.chipUnselectedText
                isFromMatchPage -> MaterialTheme.colors.chipSelectedMatchText
                else -> MaterialTheme.colors.chipSelectedText
            },
            style = typography
        )
    }
}
