package com.jaldavex.compose.widget

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * A Text that shrinks its font by resizeRatio at a time while its text overflows (or breaks a word), down to
 * minFontSize; the style's line height shrinks with it, so the lines keep their pitch. Nothing is
 * drawn until the size that fits is found (measured at the first layout); onTextSizeChanged then gets it.
 */
@Composable
fun AutoResizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    minFontSize: TextUnit = 8.sp,
    resizeRatio: Float = 0.9f,
    onTextSizeChanged: (TextUnit) -> Unit = {},
) {
    val startSize = if (style.fontSize.isUnspecified) 14.sp else style.fontSize
    var fontSize by remember(text, startSize) { mutableStateOf(startSize) }
    var ready by remember(text, startSize) { mutableStateOf(false) }
    val measurer = rememberTextMeasurer()
    fun styleAt(size: TextUnit) = style.merge(
        color = color,
        fontSize = size,
        lineHeight = if (style.lineHeight.isSpecified) style.lineHeight * (size.value / startSize.value) else TextUnit.Unspecified,
        textAlign = textAlign ?: TextAlign.Unspecified,
    )
    // a line that ends inside a word (a name broken letter by letter in a narrow cell) counts as overflow too
    fun TextLayoutResult.fits() = !hasVisualOverflow && (0 until lineCount - 1).none { line ->
        getLineEnd(line).let { end -> end in 1 until text.length && !text[end - 1].isWhitespace() && !text[end].isWhitespace() }
    }
    BasicText(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        style = styleAt(fontSize),
        maxLines = maxLines,
        softWrap = maxLines > 1,
        overflow = overflow,
        onTextLayout = { result ->
            if (!ready) {
                // the smallest step down that fits, measured here at once (one recomposition, not one a step)
                var size = fontSize
                var layout = result
                while (!layout.fits() && (size * resizeRatio).value >= minFontSize.value) {
                    size *= resizeRatio
                    layout = measurer.measure(text, styleAt(size), overflow, maxLines > 1, maxLines, constraints = result.layoutInput.constraints)
                }
                fontSize = size
                ready = true
                onTextSizeChanged(size)
            }
        },
    )
}
