package com.jaldavex.sdk.extension

import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.jaldavex.sdk.viewstate.TextColorViewState
import com.jaldavex.sdk.viewstate.TextViewState
import logging.Logger
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

fun TextView.bindColoredText(
    context: Context,
    viewState: TextColorViewState
) {
    setVisible(viewState.visible)
    text = viewState.text
    setTextColor(context.getColor(viewState.color))
}

fun TextView.bindText(viewState: TextViewState) {
    setVisible(viewState.visible)
    text = viewState.text
}

fun TextView.bindColoredTextWithVisibility(
    context: Context,
    viewState: TextColorViewState
) {
    when (viewState.visible) {
        true -> makeVisible()
        false -> makeInvisible()
    }
    text = viewState.text
    setTextColor(context.getColor(viewState.color))
}

/**
 * Returns how much the text can be magnified based on a window and the view's baseline.
 *
 * Returns 0 when the text bounds have no width or the baseline is 0.
 *
 * @param textBounds the size of the target text
 * @param textWindow the window used to display the target text
 * @param textViewBaseline the baseline of the text view
 *
 * @return the new target text size
 */
private fun computeBestTextSize(
    textBounds: Size,
    textWindow: Size,
    textViewBaseline: Int
) = if (textBounds.width == 0) {
    Logger.d(
        ArithmeticException(
            "Could not calculate Best text size because textWindow.width is 0"
        )
    )
    0f
} else if (textViewBaseline == 0) {
    Logger.d(
        ArithmeticException(
            "Could not calculate Best text size because textViewBaseline is 0"
        )
    )
    0f
} else {
    val widthRatio = textWindow.width.toFloat() / textBounds.width.toFloat()
    val heightRatio = textWindow.height.toFloat() / textViewBaseline.toFloat()
    // Bounds 100x20, window 300x60, baseline 40: 3 * 1.5 * 20 * 0.98 = 88.2 px.
    textBounds.height * widthRatio * heightRatio * 0.98f // 0.98 used in order to add padding in the text.
}

fun TextView.measureTextSize(
    sourceText: String,
    extraRatio: Float
): Size {
    // First, let's use Paint to get the rect, hence getting the width of this text.
    val textRect = Rect()
    // getTextBounds gives the tight ink rect, so height depends on the glyphs, not line spacing.
    paint.getTextBounds(sourceText, 0, sourceText.length, textRect)

    // Then, we take the width and height.
    val width = textRect.width()
    val height = textRect.height()
    // Include the extra width (e.g. emojis), otherwise the upsizing will overflow.
    return Size(width + (height * extraRatio).toInt(), height)
}

/**
 * Ascent is negative above the baseline; the rounded absolute value is its height in pixels.
 */
fun TextView.ascentPixels(): Int = paint.fontMetrics.ascent.roundToInt().absoluteValue

fun TextView.autoSizeText(sourceText: String, extraRatio: Float) {
    // Deferred to pre-draw so width, height and baseline come from the laid-out view.
    doOnPreDraw {
        val textBounds = measureTextSize(sourceText, extraRatio)
        val textSize = computeBestTextSize(
            textBounds = textBounds,
            textWindow = Size(width, height),
            textViewBaseline = baseline
        )
        // Zero means no size could be computed; the current size is then kept.
        if (textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
