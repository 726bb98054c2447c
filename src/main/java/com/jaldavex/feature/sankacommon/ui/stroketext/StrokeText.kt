/*
 * Renders centered, black-weight italic text as two stacked auto-resizing layers that share one
 * base style and size range, the second drawn only as a 1 dp stroke so it traces the edges of the
 * first.
 */
package com.jaldavex.feature.sankacommon.ui.stroketext

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import app.compose.text.toAnnotatedString
import theme.amber
import theme.defaultTextStyle
import theme.white

/**
 * Draws [text] filled with [innerColor] and, on top of it, the same text outlined with [outerColor].
 */
@Composable
fun StrokeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 32.sp,
    minimalFontSize: TextUnit = 12.sp,
    innerColor: Color = MaterialTheme.colors.white,
    outerColor: Color = MaterialTheme.colors.amber,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Box paints its children in declaration order, so the stroke layer lands over the fill, and
    // both are centered so the outline sits on the same spot.
    Box(
        modifier = modifier.withTestTag("StrokeText"),
        contentAlignment = Alignment.Center,
    ) {
        // Fill layer: it takes the same text, size range, maxLines and base style as the stroke
        // layer, so both resize under identical inputs; changing one of these on only one layer
        // lets the outline drift off the fill.
        AutoResizeText(
            text = text.toAnnotatedString(),
            color = innerColor,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            style = defaultTextStyle.copy(
                fontSize = fontSize,
                fontWeight = FontWeight.Black,
                fontStyle = FontStyle.Italic,
            ),
            minFontSize = minimalFontSize,
        )
        // Outline layer: the width is 1 dp turned into pixels with the current density (for
        // example 3 px at density 3), and miter joins keep the corners sharp.
        AutoResizeText(
            text = text.toAnnotatedString(),
            color = outerColor,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            style = defaultTextStyle.copy(
                fontSize = fontSize,
                fontWeight = FontWeight.Black,
                fontStyle = FontStyle.Italic,
                drawStyle = Stroke(
                    width = with(LocalDensity.current) { 1.dp.toPx() },
                    join = StrokeJoin.Miter,
                ),
            ),
            minFontSize = minimalFontSize,
        )
    }
}
