/*
 * Renders a pill-shaped row of icon cells, one shown as selected, driven by a
 * SegmentedButtonViewState. SegmentedButtonRow keeps its own selected index seeded from the view
 * state and draws one SegmentedControlCell per icon. On a tap it first updates that local index
 * and then reports the tapped index to the caller. Each cell takes its background and icon tint
 * from the theme or the type, based on selection, and draws a divider on its trailing edge unless
 * it is the last cell.
 */
package com.jaldavex.tactics.segmentedbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.IconSize
import theme.segmentedButtonSelectedBackground
import theme.segmentedButtonSelectedIcon
import theme.segmentedButtonStroke
import theme.segmentedButtonUnselectedIcon

@Composable
public fun SegmentedButtonRow(
    viewState: SegmentedButtonViewState,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The same radius is used for the clip and the border so the outline follows the clipped
    // corners; it exceeds half the 30dp cell height, so RoundedCornerShape clamps it and the ends
    // come out fully round.
    val segmentedButtonDefaultRadius: Dp = 32.dp
    val segmentedButtonCellStrokeWidth: Dp = 1.dp
    // Local selection, reset whenever the view state brings another selected index
    var selectedIndex by remember(viewState.selectedIndex) { mutableStateOf(viewState.selectedIndex) }

    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(segmentedButtonDefaultRadius))
            .border(
                segmentedButtonCellStrokeWidth,
                MaterialTheme.colors.segmentedButtonStroke,
                RoundedCornerShape(
                    segmentedButtonDefaultRadius,
                ),
            ),
    ) {
        // One cell per icon, in order; an empty icons collection leaves only the bordered, empty
        // row. With three icons, isLast is true only for index 2.
        viewState.icons.forEachIndexed { index, icon ->
            SegmentedControlCell(
                resId = icon,
                isSelected = selectedIndex == index,
                viewState.type,
                isLast = index == viewState.icons.size - 1,
            ) {
                // Set locally before onClick so the highlight moves at once; tapping index 1 while
                // viewState.selectedIndex stays 0 keeps 1 highlighted, because the remember key
                // did not change.
                selectedIndex = index
                onClick(index)
            }
        }
    }
}

@Composable
private fun SegmentedControlCell(
    @DrawableRes resId: Int,
    isSelected: Boolean,
    segmentedControlType: SegmentedButtonType,
    isLast: Boolean,
    onSelected: () -> Unit,
) {

    // Fixed cell size, so the row is 54dp wide for each icon.
    val segmentedButtonCellDefaultWidth: Dp = 54.dp
    val segmentedButtonCellDefaultHeight: Dp = 30.dp
    val segmentedButtonCellStrokeWidth: Dp = 1.dp

    Box(
        modifier = Modifier
            .size(width = segmentedButtonCellDefaultWidth, height = segmentedButtonCellDefaultHeight)
            .background(
                color = if (isSelected) {
                    MaterialTheme.colors.segmentedButtonSelectedBackground
                } else {
                    // The unselected background comes from the type, converted through toULong
                    // into a Color.
                    Color(segmentedControlType.getUnselectedColorBackground(currentComposer, 0).toULong())
                },
            )
            .clickable(onClick = onSelected),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Medium.dp),
            tint = if (isSelected) {
                MaterialTheme.colors.segmentedButtonSelectedIcon
            } else {
                MaterialTheme.colors.segmentedButtonUnselectedIcon
            },
        )

        // Separator on the trailing edge of every cell but the last
        if (!isLast) {
            // Aligned to CenterEnd inside the Box, the 1dp divider overlays the cell's right edge
            // instead of widening the cell.
            Spacer(
                modifier = Modifier
                    .width(segmentedButtonCellStrokeWidth)
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.segmentedButtonStroke)
                    .align(Alignment.CenterEnd),
            )
        }

    }

}
