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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * A Text that shrinks its font by resizeRatio at a time while its text overflows, down to
 * minFontSize; the style's line height shrinks with it, so the lines keep their pitch. Nothing is
 * drawn until the size that fits is found; onTextSizeChanged then gets it.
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
    BasicText(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        style = style.merge(
            color = color,
            fontSize = fontSize,
            lineHeight = if (style.lineHeight.isSpecified) style.lineHeight * (fontSize.value / startSize.value) else TextUnit.Unspecified,
            textAlign = textAlign ?: TextAlign.Unspecified,
        ),
        maxLines = maxLines,
        softWrap = maxLines > 1,
        overflow = overflow,
        onTextLayout = { result ->
            val smaller = fontSize * resizeRatio
            if (result.hasVisualOverflow && smaller.value >= minFontSize.value) {
                fontSize = smaller
            } else {
                ready = true
                onTextSizeChanged(fontSize)
            }
        },
    )
}
