/*
 * Draws a rounded horizontal progress bar, with a counter label in front of it for counter types.
 * Colors and thickness come from ProgressBarSpecs and ProgressBarType. Progress is a percentage
 * that is divided by 100 into a fraction. The full-width track is painted first and the fill is
 * painted from 0 to that fraction over it, both through drawBarSegment, which mirrors positions
 * for right-to-left layouts.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import theme.Spacing
import theme.caption12Regular

@Composable
fun ProgressBar(
    progressBarSpecs: ProgressBarSpecs,
    modifier: Modifier = Modifier,
) {

    val color = progressBarSpecs.progressColor
    // Both colors are read here because their getters are @Composable and cannot be called inside
    // the draw lambda.
    val backgroundColor = progressBarSpecs.type.backgroundColor

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
    ) {

        if (progressBarSpecs.type.hasCounter) {
            Text(
                text = progressBarSpecs.text,
                style = caption12Regular,
                color = progressBarSpecs.type.textColor,
            )
        }

        // The lambda is cached and keyed on the colors and on the data-class specs, so it is
        // rebuilt only when one of them is no longer equal to its old value.
        val drawer = remember(backgroundColor, progressBarSpecs, color) {
            { scope: DrawScope ->
                val strokeWidth = scope.size.height
                drawBar(scope, 0f, 1f, backgroundColor, strokeWidth)
                drawBar(
                    scope,
                    0f,
                    (progressBarSpecs.progress.toFloat() / 100),
                    color,
                    strokeWidth,
                )
            }
        }
        // With weight(1f) the bar takes all the row width that is left after the counter text.
        Canvas(
            modifier = Modifier
                .height(progressBarSpecs.type.getRadius())
                .weight(1f)
                .progressSemantics(progressBarSpecs.progress.toFloat() / 100)
                .clip(CircleShape),
            onDraw = drawer,
        )
    }
}

/**
 * A public entry point that forwards to the private DrawScope extension.
 */
fun drawBar(
    scope: DrawScope,
    start: Float,
    end: Float,
    color: Color,
    strokeWidth: Float,
) {
    scope.drawBarSegment(start, end, color, strokeWidth)
}

// start and end are fractions of the width, mirrored for right-to-left layouts
private fun DrawScope.drawBarSegment(
    start: Float,
    end: Float,
    color: Color,
    strokeWidth: Float,
) {
    val maxWidth = size.width
    val centerHeight = size.height / 2
    // In right-to-left layouts, a fraction f maps to 1 - f. On a 200px width, start 0 and end 0.4
    // give s = 200 and e = 120, so the fill grows leftward from the right edge.
    val startActual = if (layoutDirection == LayoutDirection.Ltr) start else 1f - start
    val endActual = if (layoutDirection == LayoutDirection.Ltr) end else 1f - end
    val s = startActual * maxWidth
    val e = endActual * maxWidth
    // At zero progress, end equals start and nothing is drawn, so no round-cap dot
    // shows.
    if (end > start) {
        drawLine(
            color = color,
            start = Offset(x = s, y = centerHeight),
            end = Offset(x = e, y = centerHeight),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}
