/*
 * Draws a clickable odds badge whose size, shape, colours, border, arrows and centre content all
 * come from the view state's specs. A second remembered copy of the state keeps an up or down
 * trend visible for three seconds before resetting it to default, even if the caller's state
 * returns to default sooner. The badge records its window coordinates on layout so a click can
 * report a point just above it. A path helper traces a rounded outline with a sloping top edge.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.tactics.extensions.testTag
import config.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.arrowDownTint
import theme.arrowUpTint
import theme.selectedBorder
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import androidx.compose.ui.res.painterResource

@Composable
fun BettingOdds(
    viewState: BettingOddsViewState,
    onClick: (offset: IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on viewState, so each new unequal state from the caller replaces this local copy,
    // while the delayed reset below can still overwrite it between updates.
    var internalViewState by remember(viewState) { mutableStateOf(viewState) }
    // Not keyed, so it outlives new caller states and still holds the previously shown trend when
    // the check below runs.
    var temporaryTrendViewState by remember { mutableStateOf(internalViewState) }
    // A trend that just went back to default stays visible until the delayed reset below
    temporaryTrendViewState = when {
        // Only the trend type is carried over; text, colours and everything else come from the new
        // state. Example: previous TREND_UP and new DEFAULT give the new state with type TREND_UP.
        internalViewState.specs.type == OddsTrend.DEFAULT &&
                (temporaryTrendViewState.specs.type == OddsTrend.TREND_UP || temporaryTrendViewState.specs.type == OddsTrend.TREND_DOWN) ->
            internalViewState.copy(specs = internalViewState.specs.copy(type = temporaryTrendViewState.specs.type))

        else -> internalViewState
    }

    if (temporaryTrendViewState.specs.type == OddsTrend.TREND_UP || temporaryTrendViewState.specs.type == OddsTrend.TREND_DOWN) {
        // Keyed on the trend type, so a switch from up to down restarts the three-second wait,
        // while a recomposition with the same trend keeps the running timer.
        LaunchedEffect(temporaryTrendViewState.specs.type) {
            delay(3000L)
            temporaryTrendViewState = temporaryTrendViewState.copy(
                specs = temporaryTrendViewState.specs.copy(type = OddsTrend.DEFAULT)
            )
            // Both copies must be reset: clearing only the temporary one would let the else branch
            // above copy the caller's up or down trend straight back on the next recomposition.
            internalViewState = internalViewState.copy(
                specs = internalViewState.specs.copy(type = OddsTrend.DEFAULT)
            )
        }
    }

    // The same shape feeds background, border and clip so the three outlines match.
    val shape = temporaryTrendViewState.specs.getShape().shape
    // Holds the latest layout coordinates; it stays null until the first layout pass, so a click
    // before then reports IntOffset.Zero.
    val bettingOddsPosition: MutableState<LayoutCoordinates?> =
        remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }

    Box(
        modifier = modifier
            .alpha(temporaryTrendViewState.alpha)
            .then(
                if (temporaryTrendViewState.specs.hasFixedSize())
                    Modifier
                        .height(temporaryTrendViewState.specs.getSize())
                        .width(temporaryTrendViewState.specs.getShapeWidth())
                else Modifier
            )
            .background(
                color = temporaryTrendViewState.specs.backgroundColor,
                shape = shape
            )
            .then(
                if (temporaryTrendViewState.specs.isSelected())
                    Modifier.border(
                        width = 1.dp,
                        color = MaterialTheme.colors.selectedBorder,
                        shape = shape
                    )
                else Modifier
            )
            .clip(shape)
            .clickable(
                enabled = temporaryTrendViewState.enabled,
                role = Role.Button,
            ) {
                // Reports the horizontal centre of the odds, one half-height above its top
                val offset = bettingOddsPosition.value?.let {
                    val pos = it.positionInWindow()
                    val size = IntSize(it.size.width, it.size.height)
                    // Example: a badge at window position (100, 200) sized 80 by 40 gives (140,
                    // 180); the position is rounded to whole pixels and the sizes are halved by
                    // integer division.
                    IntOffset(pos.x.roundToInt() + size.width / 2, pos.y.roundToInt() - size.height / 2)
                } ?: IntOffset.Zero

                onClick(offset)
            }
            .onGloballyPositioned { coordinate ->
                bettingOddsPosition.value = coordinate
            }
            .testTag("BettingOdds"),
        contentAlignment = Alignment.Center
    ) {
        // The up arrow is emitted before the content and the down arrow after it, so in this Box
        // the down arrow draws over the content and the up arrow under it.
        if (temporaryTrendViewState.specs.showsUpArrow()) {
            Icon(
                painter = painterResource(ResourceIds.arrowUp),
                contentDescription = null,
                modifier = Modifier
                    .padding(temporaryTrendViewState.specs.getSpacing())
                    .size(temporaryTrendViewState.specs.getArrowSize())
                    .align(temporaryTrendViewState.specs.getAlignment()),
                tint = MaterialTheme.colors.arrowUpTint,
            )
        }

        // Only the Main display adds a label here; Large and Small add nothing in this slot.
        when (val shape = temporaryTrendViewState.specs.getShape()) {
            is OddsDisplay.Large -> {
            }
            is OddsDisplay.Main -> {
                val oddsColor = temporaryTrendViewState.specs.textColor
                // The factory builds the TextView once; update runs again when recomposition
                // passes a new label or colour.
                AndroidView(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = ExtendedSpacing.Xsmall.dp)
                        .padding(horizontal = ExtendedSpacing.Xsmall.dp),
                    factory = OddsTextViewFactory,
                    update = {
                        it.text = shape.label
                        it.setTextColor(oddsColor.toArgb())
                    }
                )
            }

            is OddsDisplay.Small -> {
            }
        }

        // Under the Main display the text gets extra top padding so it sits below the label.
        when (val content = temporaryTrendViewState.specs.getShape().content) {
            is OddsContent.Text -> Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(
                        if (temporaryTrendViewState.specs.getShape() is OddsDisplay.Main)
                            Modifier.padding(
                                top = ExtendedSpacing.Large.dp,
                                bottom = ExtendedSpacing.Xxsmall.dp
                            )
                        else Modifier
                    ),
                text = content.text,
                color = temporaryTrendViewState.specs.textColor,
                textDecoration = temporaryTrendViewState.specs.type.textOverflow,
                textAlign = TextAlign.Center,
                style = Typography.body16Regular(),
            )

            is OddsContent.Loading -> CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(IconSize.Medium.dp),
                color = temporaryTrendViewState.specs.textColor
            )

            is OddsContent.Icon -> Icon(
                painter = painterResource(content.id),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(IconSize.Medium.dp),
                tint = temporaryTrendViewState.specs.textColor
            )

            // Empty content leaves only the arrows and any label.
            OddsContent.Empty -> {
            }
        }

        // Shares spacing, size and alignment with the up arrow; only the icon and tint differ.
        if (temporaryTrendViewState.specs.showsDownArrow()) {
            Icon(
                painter = painterResource(ResourceIds.arrowDown),
                contentDescription = null,
                modifier = Modifier
                    .padding(temporaryTrendViewState.specs.getSpacing())
                    .size(temporaryTrendViewState.specs.getArrowSize())
                    .align(temporaryTrendViewState.specs.getAlignment()),
                tint = MaterialTheme.colors.arrowDownTint,
            )
        }
    }
}

/**
 * Adds the outline to the receiver and returns it for chaining. It starts on the left edge just
 * below arrowTop, curves into a top edge sloping to bodyTop on the right, then rounds each corner
 * with the given radius, ending just above the bottom-left corner. Example: width 100, height 40,
 * arrowTop 0, bodyTop 8, radius 4 gives a top edge from (4, 0) to (96, 8).
 */
fun Path.getOddsViewPath(
    size: Size,
    arrowTop: Float,
    bodyTop: Float,
    radius: Float
): Path {
    moveTo(0f, arrowTop + radius)
    quadraticBezierTo(0f, arrowTop, radius, arrowTop)
    lineTo(size.width - radius, bodyTop)
    quadraticBezierTo(size.width, bodyTop, size.width, bodyTop + radius)
    lineTo(size.width, size.height - radius)
    quadraticBezierTo(size.width, size.height, size.width - radius, size.height)
    lineTo(0f + radius, size.height)
    quadraticBezierTo(0f, size.height, 0f, size.height - radius)
    return this
}
