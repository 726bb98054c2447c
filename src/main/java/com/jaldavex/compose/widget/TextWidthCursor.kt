package com.jaldavex.compose.widget

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/**
 * Measures a string one character at a time against a laid-out text, accumulating the width of the
 * consumed characters.
 */
private class TextWidthCursor(
    private val text: String,
    private val textLayoutResult: TextLayoutResult,
    private val charPosition: (index: Int) -> Int
) {
    /**
     * Width of the text that has been consumed so far
     */
    var width = 0f
        private set
    private var cachedCharWidth: Float? = null
    private var charIndex = 0

    /**
     * Text that has been consumed so far
     */
    var builtText = ""
        private set

    val endX: Float
        get() = width + measureNextChar()

    fun appendNextChar() {
        width += measureNextChar()
        builtText += text[charPosition(builtText.length + charIndex)]
        cachedCharWidth = null
    }

    private fun measureNextChar(): Float {
        // The measured value is cached until appendNextChar clears it, so reading endX repeatedly
        // does not query the layout again.
        cachedCharWidth?.let { return it }
        // charIndex is never reset, so skipped offsets stay skipped; decrementing first lets the
        // loop retest the current offset.
        charIndex--
        // Skip characters whose bounding box is empty
        var charRect: Rect
        do {
            charIndex++
            charRect =
                textLayoutResult.getBoundingBox(charPosition(builtText.length + charIndex))
        } while (charRect.width == 0f)
        val width = charRect.width
        cachedCharWidth = width
        return width
    }
}
