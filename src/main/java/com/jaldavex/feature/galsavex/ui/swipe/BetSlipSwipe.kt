/*
 * Wraps one bet-slip row in a horizontal swipe with three anchors, closed at zero, open at the
 * delete badge width and extended at a fraction of the screen width. Dragging toward the start
 * reveals a delete background that grows with the offset, while the content row slides by the same
 * amount. Reaching the extended anchor, tapping the revealed area or tapping its button sets the
 * exit animation's target to hidden. Only after the shrink animation ends is the dismiss action
 * sent, and passing resetSwipe as true snaps the row closed.
 */
package com.jaldavex.feature.galsavex.ui.swipe

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.compose.border.BorderDrawMode
import com.jaldavex.compose.border.drawSegmentedBorder
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.toPx
import resources.R
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.contentBackgroundColor
import theme.noTaxFrameColor
import theme.swipeBackgroundColor
import kotlin.math.roundToInt

/**
 * A composable wrapper that adds swipe-to-delete functionality to betting slip selections.
 * Supports three swipe states: CLOSED, OPEN (showing delete action), and EXTENDED (triggering delete).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetSlipSwipe(
    modifier: Modifier = Modifier,
    viewState: SwipeCorners = SwipeCorners.BOTH_RIGHT_ROUND,
    resetSwipe: Boolean = false,
    shouldDrawNoTaxFrame: Boolean = false,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onAction: (BetSlipSwipeAction) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Starts visible; setting its target to false starts the shrink, and its current state turns
    // false only when the animation has finished.
    val exitAnimationState =
        remember { MutableTransitionState(true) }
    // Remembered, so the swipe offset survives recomposition.
    val swipeState = remember { SwipeableState(SwipeState.CLOSED) }
    // Shared by the delete button and the clickable background, so both take the same animated
    // exit as a full swipe.
    val onDelete = { exitAnimationState.targetState = false }

    // Keyed on resetSwipe, so the effect reruns only when the value changes; passing true twice in
    // a row snaps only once.
    LaunchedEffect(resetSwipe) {
        if(resetSwipe) {
            // snapTo jumps to the closed anchor without animating.
            swipeState.snapTo(SwipeState.CLOSED)
        }
    }

    // Rechecked each time a settle animation starts or stops, so deletion fires only once the row
    // has come to rest at the extended anchor.
    LaunchedEffect(swipeState.isAnimationRunning) {
        if (swipeState.currentValue == SwipeState.EXTENDED &&
            swipeState.isAnimationRunning.not()
        ) {
            // Starts the same exit as onDelete.
            exitAnimationState.targetState = false
        }
    }

    // Keyed on the exit state's current value, which changes only when the shrink animation
    // completes.
    LaunchedEffect(exitAnimationState.currentState) {
        if (exitAnimationState.currentState.not()) {
            // The caller is told about the dismiss only after the row has finished shrinking.
            onAction(BetSlipSwipeAction.BetSlipSwipeDismiss)
        }
    }

    // Hides the whole row, swipe background included, with a vertical shrink when the exit starts.
    AnimatedVisibility(
        modifier = modifier,
        visibleState = exitAnimationState,
        exit = shrinkVertically(),
    ) {
        // The background slot is given the same shapes and delete callback as the content.
        SwipeWidget(
            viewState = viewState,
            swipeState = swipeState,
            shouldDrawNoTaxFrame = shouldDrawNoTaxFrame,
            isFirst = isFirst,
            isLast = isLast,
            onDelete = onDelete,
            background = { SwipeBackground(viewState, onDelete) },
            content = content
        )
    }
}

/**
 * Fills the revealed area with the swipe color in the row's corner shape, with the delete icon
 * button placed at its start edge.
 */
@Composable
private fun SwipeBackground(
    viewState: SwipeCorners,
    onDelete: () -> Unit,
) {
    // Its size comes from the parent row, whose width follows the swipe offset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.swipeBackgroundColor, viewState.shape),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Tapping the icon runs the same delete callback as tapping the revealed area.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    R.drawable.ic_delete,
                    IconButtonType.GHOST_TERTIARY_ALT,
                    ButtonSize2.LARGE,
                ),
            ),
            onClick = onDelete,
            modifier = Modifier.padding(horizontal = Spacing.Xlarge.value),
        )
    }
}

/**
 * Lays the delete background and the sliding content in one swipeable box, using the shared swipe
 * state for both.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeWidget(
    viewState: SwipeCorners,
    swipeState: SwipeableState<SwipeState>,
    shouldDrawNoTaxFrame: Boolean = false,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onDelete: () -> Unit,
    background: @Composable RowScope.() -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Outer box that holds the anchor values computed below.
    Box {
        // Anchors are positive offsets: the swipe is reversed, so dragging to the start increases them
        val swipeToDismissAnchor = LocalConfiguration.current.screenWidthDp.dp.toPx() *
            SwipeThreshold.SwipeToDismissAnchorThreshold.value
        // The open anchor is the delete badge width converted from dp to pixels with the current
        // density.
        val deleteBadgeAnchor = with(LocalDensity.current) { SwipeWidth.DeleteBadgeWidth.dp.dp.toPx() }
        // Anchor keys are pixel offsets; because the direction is reversed, dragging toward the
        // start raises the offset toward these values.
        val anchors = mapOf(
            0f to SwipeState.CLOSED,
            deleteBadgeAnchor to SwipeState.OPEN,
            swipeToDismissAnchor to SwipeState.EXTENDED,
        )

        // Zero until the content is first laid out, so the background row has no height on the
        // first frame.
        var contentHeight by remember { mutableStateOf(0) }

        // The no-tax background colour is used only for the first row of a framed group.
        Box(modifier = Modifier
            .conditional(shouldDrawNoTaxFrame && isFirst) {
                background(MaterialTheme.colors.noTaxFrameColor)
            }
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                reverseDirection = true,
                thresholds = { from, to ->
                    if (from == SwipeState.OPEN && to == SwipeState.EXTENDED) {
                        // Going from open to extended uses the long threshold, so a full delete
                        // needs a longer drag than opening.
                        FractionalThreshold(SwipeThreshold.LongThreshold.value)
                    } else {
                        // Every other transition, including closing, uses the normal threshold.
                        FractionalThreshold(SwipeThreshold.NormalThreshold.value)
                    }
                },
            )) {
            // The background grows from the end as far as the content has been swiped
            Row(modifier = Modifier
                .height(with(LocalDensity.current) { contentHeight.toDp() })
                .width(with(LocalDensity.current) { swipeState.offset.value.roundToInt().toDp() })
                .align(Alignment.CenterEnd)
                .clickable(onClick = onDelete)) {
                // Width equals the rounded swipe offset, so nothing is revealed while the row is
                // closed.
                background()
            }
            // The content moves toward the start by the offset, mirroring the reversed swipe.
            Row(modifier = Modifier
                .offset { -IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .background(
                    MaterialTheme.colors.contentBackgroundColor,
                    viewState.getShapeForState(swipeState.offset.value.roundToInt() > 0),
                )
                .conditional(shouldDrawNoTaxFrame && swipeState.offset.value.roundToInt() == 0) {
                    // The frame is drawn only while the row is closed; the last row also gets its
                    // bottom edge, other rows only their sides.
                    drawSegmentedBorder(
                        2.dp,
                        MaterialTheme.colors.noTaxFrameColor,
                        Radius.Large.value,
                        if (isLast) BorderDrawMode.DrowAllExceptTopBorder else BorderDrawMode.DrawLeftAndRightBorder,
                    )
                }
                .onGloballyPositioned {
                    // Feeds the background row's height, so the revealed area matches the content
                    // after each layout.
                    contentHeight = it.size.height
                }) {
                // The caller's row content, drawn above its background colour.
                content()
            }
        }
    }
}
