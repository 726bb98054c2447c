/*
 * Draws a timer badge: an hourglass icon and an uppercase label in a row, with an outline drawn
 * behind it whose coloured segment travels around the path on an endless animation.
 * ZenvazaTimerAutomatic keeps the label in remembered state that CountDownProvider rewrites, while
 * ZenvazaTimerStatic takes it from a string resource chosen by type. Both pass a
 * ZenvazaTimerViewState to the private ZenvazaTimer, which picks colours and icons from
 * specs.type. drawBackedRing then turns the animated progress into a dash pattern along the
 * measured badge path.
 */
package com.jaldavex.feature.zenvaza.ui.common.timer

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.compose.text.stringResourceWithPreview
import com.jaldavex.compose.timer.CountDownProvider
import com.jaldavex.feature.zenvaza.R
import com.jaldavex.feature.zenvaza.ui.common.zenvazaBadgePath
import kotlin.time.Duration.Companion.milliseconds
import theme.timerContent
import theme.timerEnded
import theme.timerTrack
import theme.labelTextStyle as timerLabelStyle

@Composable
private fun ZenvazaTimer(
    modifier: Modifier = Modifier,
    viewState: ZenvazaTimerViewState = ZenvazaTimerViewState()
) {
    val triggerProgress = rememberInfiniteTransition(label = "ZenvazaTimer")

    // Progress runs from 0 to 1 over 1500 ms and then restarts, with the easing curve setting the
    // speed along the way. For ENDED both ends are 1, so the value never moves and the segment
    // stays still.
    val progression by triggerProgress.animateFloat(
        initialValue = when (viewState.specs.type) {
            ZenvazaTimerType.ENDED -> 1f
            else -> 0f
        },
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 1500,
                easing = CubicBezierEasing(0.6f, 0.35f, 0.9f, 0.35f)
            )
        ),
        label = "ZenvazaTimer"
    )
    val strokeColor = Color(viewState.specs.type.getStrokeColor(currentComposer, 0))
    // ENDED is the only type handled apart here and below, and every other type shares the live
    // track colour and icons.
    val backgroundColor = when (viewState.specs.type) {
        ZenvazaTimerType.ENDED -> MaterialTheme.colors.timerEnded
        else -> MaterialTheme.colors.timerTrack
    }

    // Intrinsic height and width size the box to its row, so the outline drawn behind it fits the
    // content. progression is read only inside drawBehind, so each animation frame redraws this
    // layer.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Min)
            .drawBehind {
                drawBackedRing(
                    progress = progression,
                    strokeColor = strokeColor,
                    backgroundColor = backgroundColor
                )
            }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12 dp box stacks its icons: ENDED shows one hourglass, while other types draw
            // the start hourglass on top of the halo.
            Box(
                modifier = Modifier.size(12.dp)
            ) {
                when (viewState.specs.type) {
                    ZenvazaTimerType.ENDED -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_hourglass_end),
                            contentDescription = null,
                            tint = MaterialTheme.colors.timerEnded
                        )
                    }

                    else -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_halo),
                            contentDescription = null,
                            tint = MaterialTheme.colors.timerContent
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_hourglass_start),
                            contentDescription = null,
                            tint = Color(viewState.specs.type.getIconColor(currentComposer, 0))
                        )
                    }
                }
            }

            // The label is upper-cased here, so callers and string resources may pass any case.
            Text(
                text = viewState.text.uppercase(),
                color = MaterialTheme.colors.timerContent,
                style = timerLabelStyle.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black,
                    fontStyle = FontStyle.Italic
                )
            )
        }
    }
}

/**
 * endTime is read as milliseconds, and onTimerFinished is passed straight to CountDownProvider.
 */
@Composable
fun ZenvazaTimerAutomatic(
    endTime: Long,
    modifier: Modifier = Modifier,
    specs: ZenvazaTimerSpecs = ZenvazaTimerSpecs(),
    onTimerFinished: () -> Unit = {}
) {
    // 1 - Initialize the timer text
    var timerText by remember {
        mutableStateOf("")
    }
    // Each update writes timerText, which recomposes this function and rebuilds the view state
    // with the new text.
    CountDownProvider(
        endTime = endTime.milliseconds,
        // 3 - Set the text to match what the timer is.
        onTimerUpdate = { newText -> timerText = newText },
        onTimerFinished = onTimerFinished
    )
    ZenvazaTimer(
        modifier = modifier,
        viewState = ZenvazaTimerViewState(
            specs = specs,
            text = timerText
        )
    )
}

/**
 * Shows fixed text with no countdown: the ended string for ENDED, and the live string for every
 * other type.
 */
@Composable
fun ZenvazaTimerStatic(
    modifier: Modifier = Modifier,
    specs: ZenvazaTimerSpecs = ZenvazaTimerSpecs()
) {
    ZenvazaTimer(
        modifier = modifier,
        viewState = ZenvazaTimerViewState(
            specs = specs,
            text = stringResourceWithPreview(
                id = when (specs.type) {
                    ZenvazaTimerType.ENDED -> R.string.zenvaza_timer_ended
                    else -> R.string.zenvaza_timer_live
                },
                preview = when (specs.type) {
                    ZenvazaTimerType.ENDED -> "Match ended"
                    else -> "Live"
                }
            )
        )
    )
}

/**
 * Strokes the outline twice: first the full track, then a dash covering 30% of the path length,
 * placed by progress.
 */
private fun DrawScope.drawBackedRing(
    progress: Float,
    strokeColor: Color,
    backgroundColor: Color
) {
    val strokeWidth = 2.dp.toPx()
    val availableSize = size
    val totalInset = 8.dp
    // The path is rebuilt and measured on every draw, so it follows any change in the box size.
    val arcPath = zenvazaBadgePath(
        availableSize,
        totalInset.toPx(),
        totalInset.toPx(),
        totalInset.toPx(),
        strokeWidth / 2,
        strokeWidth / 2
    )
    val pathMeasure = PathMeasure()
    pathMeasure.setPath(arcPath, false)
    val pathLength = pathMeasure.length
    // The dash offset in pixels, e.g. progress 0.5 on a 100 px path gives 50.
    val truncatedProgress = progress * pathLength
    // This is the dash length. The closing 70% gap makes one on-plus-off cycle reach past the path
    // end, so no second dash appears.
    val startOffset = pathLength * 0.3f

    // Draw the background track
    drawPath(
        path = arcPath,
        color = backgroundColor,
        style = Stroke(
            width = strokeWidth
        )
    )

    // Draw the moving segment; it wraps around past the end of the path
    drawPath(
        path = arcPath,
        color = strokeColor,
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    (truncatedProgress + startOffset).let { value ->
                        if (value > pathLength)
                            // The intervals are on, off, on, off. On a 100 px path at 0.5, the sum
                            // 80 stays inside the path: there is no leading dash, a 50 px gap,
                            // then a dash from 50 to 80. At 0.9 the sum is 120: a 20 px leading
                            // dash, a gap to 90, then a dash cut off at 100, still 30 px in all.
                            // At 1 (ENDED) the dash rests over the first 30 px.
                            value - pathLength
                        else 0f
                    },
                    if ((truncatedProgress + startOffset) > pathLength)
                        pathLength - startOffset
                    else
                        truncatedProgress,
                    startOffset,
                    pathLength * 0.7f
                )
            )
        )
    )
}
