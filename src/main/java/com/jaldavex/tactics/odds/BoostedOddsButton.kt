/*
 * Renders a tappable odds button made of two adjoining pills: a struck-through previous value and
 * a boosted value whose colors follow trend, selection and press state. BoostedOddsButton keeps
 * two copies of the state, so an up or down trend survives an incoming state without one and is
 * cleared by a three-second timer. It then passes the resulting state to the two pill composables.
 * The boosted pill records its layout coordinates, which the row's click handler turns into an
 * anchor offset for the caller. Each pill draws its own outline path with drawWithCache, and the
 * width extensions on OddsFontSize size them.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.extensions.testTag
import kotlinx.coroutines.delay
import theme.Radius
import theme.Spacing
import theme.body16Regular
import theme.boostedOddsBackground
import theme.boostedOddsBorder
import theme.boostedOddsContent
import theme.boostedOddsPressedBackground
import theme.boostedOddsSelectedBackground
import theme.boostedOddsSelectedContent
import theme.boostedOddsTrendDownBackground
import theme.boostedOddsTrendDownContent
import theme.boostedOddsTrendUpBackground
import theme.boostedOddsTrendUpContent
import theme.previousOddsBackground
import theme.previousOddsContent
import kotlin.math.roundToInt

/**
 * A horizontal pair of pills: the previous odds on the left and the boosted odds on the right.
 *
 * A trend set in the specs is shown for three seconds, then reset to [OddsTrend.DEFAULT].
 *
 * @param viewState The odds, selection state and specs to display.
 * @param onClick Called with an anchor offset computed from the boosted pill's position in the root,
 *   or [IntOffset.Zero] if the boosted pill has not been laid out yet.
 * @param modifier A [Modifier] applied to the enclosing [Row].
 */
@Composable
fun BoostedOddsButton(
    viewState: BoostedOddsButtonViewState,
    onClick: (IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on viewState, so each new viewState that is not equal to the previous one replaces
    // this copy. The copy exists so the timer below can clear the trend without touching the
    // caller's object.
    var internalViewState by remember(viewState) { mutableStateOf(viewState) }
    // Not keyed, so it outlives viewState changes. It holds the state that is actually drawn and
    // is rewritten on every composition by the assignment below.
    var temporaryTrendViewState by remember { mutableStateOf(internalViewState) }

    // Keep a running trend when the new state arrives without one
    temporaryTrendViewState = if (internalViewState.specs.type == OddsTrend.DEFAULT &&
        (temporaryTrendViewState.specs.type == OddsTrend.TREND_UP || temporaryTrendViewState.specs.type == OddsTrend.TREND_DOWN)
    ) {
        // Example: the last drawn state had TREND_UP and a new viewState arrives with DEFAULT and
        // new odds. The new odds are shown, but the trend colors stay TREND_UP until the timer
        // ends.
        internalViewState.copy(specs = internalViewState.specs.copy(type = temporaryTrendViewState.specs.type))
    } else {
        // Any trend in the new state is taken as is, so a new TREND_DOWN replaces a running
        // TREND_UP. DEFAULT is also taken as is when no trend is running.
        internalViewState
    }

    if (temporaryTrendViewState.specs.type == OddsTrend.TREND_UP || temporaryTrendViewState.specs.type == OddsTrend.TREND_DOWN) {
        // Keyed on the trend type, so switching between TREND_UP and TREND_DOWN cancels the old
        // timer and starts a full three seconds. A new state carrying the same trend keeps the
        // running timer. Once the type is DEFAULT this branch leaves composition and the effect is
        // cancelled.
        LaunchedEffect(temporaryTrendViewState.specs.type) {
            delay(3_000)
            temporaryTrendViewState =
                temporaryTrendViewState.copy(specs = temporaryTrendViewState.specs.copy(type = OddsTrend.DEFAULT))
            // Both copies must be reset. If only the drawn copy were reset, the next composition
            // would set it back to internalViewState's trend and restart the timer. If only
            // internalViewState were reset, the assignment above would keep the running trend.
            internalViewState =
                internalViewState.copy(specs = internalViewState.specs.copy(type = OddsTrend.DEFAULT))
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    // The same source is given to clickable below, so a press anywhere on the row, including the
    // previous pill, switches the boosted pill to its pressed colors. Because indication is null,
    // this color change is the only press feedback.
    val pressed by interactionSource.collectIsPressedAsState()

    // Null until the boosted pill has been laid out once. It is written by that pill's
    // onGloballyPositioned callback and read only when a click happens.
    var boostedOddsPosition by remember { mutableStateOf<LayoutCoordinates?>(null) }
    val density = LocalDensity.current

    Row(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(Radius.Medium.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = {
                    val position = boostedOddsPosition
                    val offset = if (position != null) {
                        // Example: a 330 x 120 px pill at (200.4, 500.6) in root with a 12 px
                        // spacing gives x = 200 + 165 + 12 = 377 and y = 501 - 60 = 441. Size is
                        // integer, so an odd width or height is halved by rounding down.
                        val positionInRoot = position.positionInRoot()
                        val size = position.size
                        val spacing = with(density) { Spacing.Xxsmall.dp.toPx() }.roundToInt()
                        IntOffset(
                            positionInRoot.x.roundToInt() + size.width / 2 + spacing,
                            positionInRoot.y.roundToInt() - size.height / 2,
                        )
                    } else {
                        IntOffset.Zero
                    }
                    onClick(offset)
                },
            )
            .testTag("PeltaRix"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two pills are shifted toward each other by Spacing.Xxsmall each, so their boxes
        // overlap by twice that amount.
        PreviousOddsContainer(
            previousOdds = temporaryTrendViewState.previousOdds,
            modifier = Modifier
                .width(temporaryTrendViewState.specs.size.previousPillWidth)
                .fillMaxHeight()
                .offset(x = Spacing.Xxsmall.dp),
        )
        // Placed after the previous pill in the row, so it is drawn on top where the shifted boxes
        // overlap.
        BoostedOddsContainer(
            boostedOdds = temporaryTrendViewState.boostedOdds,
            isSelected = temporaryTrendViewState.isSelected,
            isPressed = pressed,
            specs = temporaryTrendViewState.specs,
            modifier = Modifier
                .width(temporaryTrendViewState.specs.size.pillWidth)
                .fillMaxHeight()
                .offset(x = -Spacing.Xxsmall.dp)
                .onGloballyPositioned {
                    boostedOddsPosition = it
                }
        )
    }
}

@Composable
fun BoostedOddsContainer(
    boostedOdds: String,
    isSelected: Boolean,
    isPressed: Boolean,
    specs: BoostedOddsSpecs,
    modifier: Modifier = Modifier,
) {
    // The order sets priority: a trend overrides selection, and selection overrides press. A
    // selected pill with TREND_DOWN uses the trend-down colors, and a pressed selected pill keeps
    // its selected colors.
    val (backgroundColor, textColor) = when {
        specs.type == OddsTrend.TREND_UP -> Pair(
            MaterialTheme.colors.boostedOddsTrendUpBackground,
            MaterialTheme.colors.boostedOddsTrendUpContent
        )

        specs.type == OddsTrend.TREND_DOWN -> Pair(
            MaterialTheme.colors.boostedOddsTrendDownBackground,
            MaterialTheme.colors.boostedOddsTrendDownContent
        )

        isSelected -> Pair(
            MaterialTheme.colors.boostedOddsSelectedBackground,
            MaterialTheme.colors.boostedOddsSelectedContent
        )

        isPressed -> Pair(
            MaterialTheme.colors.boostedOddsPressedBackground,
            MaterialTheme.colors.boostedOddsContent
        )

        else -> Pair(
            MaterialTheme.colors.boostedOddsBackground,
            MaterialTheme.colors.boostedOddsContent
        )
    }

    val borderColor = MaterialTheme.colors.boostedOddsBorder

    Box(
        modifier = modifier
            .drawWithCache {
                // Width and height are pulled in by half the stroke, and the left and top edges
                // pushed in by strokeWidthHalf, so the 1 dp stroke, centered on the path, stays
                // inside the box. Example at 3 px per dp: a 330 px wide box puts the right edge at
                // 328.5, so the stroke covers 327 to 330.
                val strokeWidth = if (isSelected) 1.dp.toPx() else 0f
                val strokeWidthHalf = if (isSelected) 1.dp.toPx() / 2 else 0f
                val width = size.width - strokeWidth / 2
                val height = size.height - strokeWidth / 2

                // Values computed in the cache block are reused by each draw until the cache is
                // rebuilt, for instance on a size change.
                val arrowWidth = Spacing.Small.dp.toPx()
                val cornerRadius = Radius.Medium.dp.toPx()

                // Arrow notch on the left, rounded corners on the right
                val path = Path().apply {
                    reset()

                    moveTo(strokeWidthHalf, height)
                    // Runs from bottom-left to top-left with both control points at four thirds of
                    // arrowWidth, so the curve bows into the box and reaches about arrowWidth from
                    // the left edge at mid-height.
                    cubicTo(
                        arrowWidth + arrowWidth / 3,
                        height / 2 - arrowWidth / 4,
                        arrowWidth + arrowWidth / 3,
                        height / 2 + arrowWidth / 4,
                        strokeWidthHalf,
                        strokeWidthHalf
                    )

                    lineTo(width - cornerRadius, strokeWidthHalf)

                    // Quarter arc from the top (-90°) to the right side (0°), inside a corner
                    // square of side 2 * cornerRadius.
                    arcTo(
                        rect = Rect(
                            width - 2 * cornerRadius,
                            strokeWidthHalf,
                            width,
                            2 * cornerRadius
                        ),
                        startAngleDegrees = -90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    lineTo(width, height - cornerRadius)

                    // Quarter arc from the right side (0°) to the bottom (90°), ending
                    // cornerRadius left of the right edge.
                    arcTo(
                        rect = Rect(
                            width - 2 * cornerRadius,
                            height - 2 * cornerRadius,
                            width,
                            height
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    // close draws the straight bottom edge back to the start of the notch.
                    close()
                }

                onDrawBehind {
                    // Fill first, then the border, so the fill does not cover the stroke. Both are
                    // drawn behind the Box content.
                    drawPath(path, color = backgroundColor)
                    if (isSelected) {
                        drawPath(
                            path,
                            color = borderColor,
                            style = Stroke(width = 1.dp.toPx())
                        )
                    }
                }
            }
            .testTag("PeltaRixNewValueContainer"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.padding(
                start = Spacing.Medium.dp,
                end = Spacing.Small.dp
            ),
            text = boostedOdds,
            color = textColor,
            style = body16Regular,
        )
        val arrowIcon = specs.arrowIcon
        if (arrowIcon != null) {
            // Its align overrides the Box's centered content alignment, so specs.arrowAlignment
            // places it, with the same padding as the text. The conversion to Int supplies the
            // resource id that painterResource takes.
            Icon(
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.dp,
                        end = Spacing.Small.dp
                    )
                    .size(specs.iconSize)
                    .align(specs.arrowAlignment),
                painter = painterResource(arrowIcon.toInt()),
                contentDescription = null,
                tint = specs.iconColor
            )
        }
    }
}

/**
 * There is no else branch, so each OddsFontSize entry needs a width here.
 */
val OddsFontSize.pillWidth: Dp
    get() = when (this) {
        OddsFontSize.LARGE -> 110.dp
        OddsFontSize.SMALL -> 70.dp
    }

/**
 * For SMALL both pills are 70 dp wide. For LARGE the previous pill is 78 dp against the boosted
 * pill's 110 dp.
 */
val OddsFontSize.previousPillWidth: Dp
    get() =
        when (this) {
            OddsFontSize.LARGE -> 78.dp
            OddsFontSize.SMALL -> 70.dp
        }

/**
 * Draws only a fill, never a border, and has no trend, selection or press colors.
 */
@Composable
private fun PreviousOddsContainer(
    previousOdds: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = MaterialTheme.colors.previousOddsBackground

    Box(
        modifier = modifier
            .drawWithCache {
                val width = size.width
                val height = size.height

                val arrowWidth = Spacing.Small.dp.toPx()
                val cornerRadius = Radius.Medium.dp.toPx()

                // Arrow tip on the right, rounded corners on the left
                val path = Path().apply {
                    reset()

                    // Starts on the top edge, arrowWidth left of the right side. The tip curve's
                    // control points sit a third of arrowWidth past the box, so at mid-height the
                    // tip reaches exactly the box's right edge.
                    moveTo(width - arrowWidth, 0f)

                    cubicTo(
                        width + arrowWidth / 3,
                        height / 2 + arrowWidth / 4,
                        width + arrowWidth / 3,
                        height / 2 - arrowWidth / 4,
                        width - arrowWidth,
                        height
                    )

                    lineTo(cornerRadius, height)

                    // Quarter arc from the bottom (90°) to the left side (180°).
                    arcTo(
                        rect = Rect(
                            0f,
                            (height - cornerRadius * 2),
                            cornerRadius * 2,
                            height
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    lineTo(0f, cornerRadius)

                    // Quarter arc from the left side (180°) to the top (270°).
                    arcTo(
                        rect = Rect(
                            0f,
                            0f,
                            cornerRadius * 2,
                            cornerRadius * 2
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // close draws the straight top edge back to the tip's start.
                    close()
                }

                onDrawBehind {
                    drawPath(path, color = backgroundColor)
                }
            }
            .testTag("PeltaRixPreviousValueContainer"),
        contentAlignment = Alignment.Center,
    ) {
        // The larger end padding mirrors the boosted pill's larger start padding, so both sit on
        // the side where the pills meet.
        Text(
            modifier = Modifier.padding(
                start = Spacing.Small.dp,
                end = Spacing.Medium.dp
            ),
            text = previousOdds,
            color = MaterialTheme.colors.previousOddsContent,
            textDecoration = TextDecoration.LineThrough,
            textAlign = TextAlign.Center,
            style = body16Regular,
        )
    }
}
