/*
 * Displays raw input through a character mask in a Compose text field and maps cursor positions
 * between raw and displayed text. Mask positions holding maskChar take input, and every other mask
 * character is a literal inserted between typed characters. applyMask stores the displayed text
 * and the placeholder tail it appended in mutable fields. The offset mapping reads those fields
 * when called, so it answers for the latest applyMask run.
 */
package com.jaldavex.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.text.toAnnotatedString
import com.jaldavex.sdk.extension.ensureNotNull
import kotlin.math.absoluteValue

open class MaskedVisualTransformation(
    private val mask: String,
    private val maskChar: Char = '_',
    private val maskTint: TextTint = TextTint.NoTint,
    private val progressivePlaceholder: String = "",
    private val alwaysShowMask: Boolean = true,
) : VisualTransformation {

    private var lastTextIndex = 0
    /**
     * Literal indices; for mask "__/__" this is [2].
     */
    private val maskPositions = mask.indices.filter { mask[it] != maskChar }
    private var placeholderSuffix = ""
    private var transformedText = ""

    override fun filter(text: AnnotatedString): TransformedText {
        val textToBeUsed = text.text
        // The mapping is created before applyMask runs, but it reads the shared fields only when
        // called, so it sees what the call below stores.
        val offsetMapping = createOffsetMapping()
        val annotatedString = applyMask(textToBeUsed, alwaysShowMask, maskTint)
        return TransformedText(text = annotatedString, offsetMapping = offsetMapping)
    }

    private fun createOffsetMapping(): OffsetMapping {
        return object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                if (offset.absoluteValue == 0) return 0

                // Offsets inside the placeholder tail are clamped to the end of the shown input:
                // "12" under "__/__" shows "12/__", so offset 5 becomes 2, and the two slots in
                // "__" map it to 2.
                val limitedOffset =
                    offset.coerceAtMost(transformedText.length - placeholderSuffix.length)

                return mask.take(limitedOffset).count { it == maskChar }
            }

            // Position just past the mask character that holds the offset-th input character.
            override fun originalToTransformed(offset: Int): Int {
                val absOffset = offset.absoluteValue
                if (absOffset == 0) return 0
                var tempMask = mask
                var maskCharCount = 0
                // With "__/__" and offset 3, the third slot is at index 3, so the mask is cut to
                // "__/" and 4 is returned.
                for (index in 0 until tempMask.length) {
                    if (tempMask[index] == maskChar) maskCharCount++
                    if (maskCharCount >= absOffset) {
                        tempMask = tempMask.substring(0, index)
                        break
                    }
                }
                return tempMask.length + 1
            }
        }
    }

    fun applyMask(
        text: String,
        alwaysShowMask: Boolean = false,
        maskTint: TextTint = TextTint.NoTint,
    ): AnnotatedString {
        if (mask.isBlank()) return text.toAnnotatedString()
        val transformedBuilder = AnnotatedString.Builder()
        var maskIndex = 0
        var textIndex = 0
        // Literals at the current mask index are emitted before each input character, so "1234"
        // under "__/__" gives "12/34"; input past the last slot is appended as is.
        while (textIndex < text.length) {
            while (maskIndex in maskPositions) {
                transformedBuilder.append(mask[maskIndex])
                maskIndex++
            }
            lastTextIndex = maskIndex
            transformedBuilder.append(text[textIndex])
            maskIndex++
            textIndex++
        }
        if (alwaysShowMask) {
            // The style is pushed after the input is written, so only the appended tail takes the
            // tint.
            if (maskTint is TextTint.Tint) {
                transformedBuilder.pushStyle(SpanStyle(color = maskTint.color))
            } else if (maskTint == TextTint.NoTint) {
                transformedBuilder.ensureNotNull()
            }
            // The tail is the part of the placeholder, or of the mask when the placeholder is
            // blank, beyond the current length: "/__" for "12". Longer text gets no tail.
            val placeholderText = progressivePlaceholder.takeIf { it.isNotBlank() } ?: mask
            val remainingMaskLength = placeholderText.length - transformedBuilder.length
            if (remainingMaskLength >= 0) {
                placeholderSuffix = placeholderText.takeLast(remainingMaskLength)
                transformedBuilder.append(placeholderSuffix)
            }
        }
        val annotatedString = transformedBuilder.toAnnotatedString()
        transformedText = annotatedString.text
        return annotatedString
    }

    /**
     * Only constructor values are compared, not the per-call fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskedVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskChar != other.maskChar) return false
        if (maskTint != other.maskTint) return false
        if (progressivePlaceholder != other.progressivePlaceholder) return false
        return alwaysShowMask == other.alwaysShowMask
    }

    override fun hashCode(): Int {
        var result = mask.hashCode()
        result = 31 * result + maskChar.hashCode()
        result = 31 * result + maskTint.hashCode()
        result = 31 * result + progressivePlaceholder.hashCode()
        result = 31 * result + alwaysShowMask.hashCode()
        return result
    }

    /**
     * Keeps characters at slot positions within the mask length, so "12/34" yields "1234".
     */
    fun extractUnmasked(text: String): String {
        val unmaskedText = StringBuilder()

        for (maskIndex in mask.indices) {
            if (maskIndex !in maskPositions && text.length > maskIndex) {
                unmaskedText.append(text[maskIndex])
            }
        }

        return unmaskedText.toString()
    }
}
