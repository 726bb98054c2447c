/*
 * Computes where the caret should sit after the raw text of an amount field is reformatted. A
 * leading currency symbol in the formatted text can end the search early. Otherwise the caret is
 * shifted by the length difference between formatted and raw text when all conditions hold, pulled
 * back one place for a leading zero, and finally clamped to the formatted length.
 */
package com.jaldavex.sdk.helpers

internal object CursorPositionCalculator {
    @JvmStatic
    fun computeCursorPosition(
        input: String,
        formattedInput: String,
        value: Double,
        cursorPosition: Int,
        fractionSeparator: String,
        currencySymbol: String,
        currencySymbolLength: Int,
    ): Int {
        var computedCursorPosition = cursorPosition
        val separatorIndex = input.indexOf(fractionSeparator)
        val containsFractionSeparatorFormatted = formattedInput.contains(fractionSeparator)
        val currencySymbolChecked = formattedInput.startsWith(currencySymbol)
        if (currencySymbolChecked) {
            if (cursorPosition == 0) {
                // Needs formattedInput longer than the symbol; the caret goes past the symbol and
                // one following space character.
                val charAtPosition = formattedInput[currencySymbol.length]
                return if (Character.isSpaceChar(charAtPosition) || Character.isWhitespace(charAtPosition)) {
                    currencySymbol.length + 1
                } else {
                    currencySymbol.length
                }
            } else if (cursorPosition < 2 && !containsFractionSeparatorFormatted) {
                return currencySymbol.length + 1
            }
        }

        val caretIsInCents = isCaretInFraction(separatorIndex, containsFractionSeparatorFormatted)
        val noFractionIndexEntered = isNoFractionEntered(separatorIndex, containsFractionSeparatorFormatted)
        val newSizeCheck = input.length != formattedInput.length
        val cursorIsInRightPart = isNotFound(separatorIndex) || isAtOrBefore(cursorPosition, separatorIndex)
        val moreThanHundred = value > 9
        val newInputSize = formattedInput.length - input.length
        val addCurrencyCheck = cursorPosition <= input.length - currencySymbolLength || input.indexOf(currencySymbol) == 0
        val isInMiddleOfNonDigits = isBetweenNonDigits(input, cursorPosition)

        // Example with '.' as separator and a one-character symbol: input "1234", caret 2,
        // formatted "1,234", value 1234. There is no separator anywhere, the lengths differ, 2 <=
        // 3 and the caret sits beside a digit, so it moves by 1 to 3.
        if ((caretIsInCents || noFractionIndexEntered) && newSizeCheck && cursorIsInRightPart && moreThanHundred && addCurrencyCheck && !isInMiddleOfNonDigits) {
            computedCursorPosition += newInputSize
        }

        // If the value begins with a zero and the cursor sits on the separator,
        // move the cursor 1 place back
        if (value > 0 &&
            input.startsWith("0") &&
            isAtSamePosition(
                computedCursorPosition,
                separatorIndex,
            )
        ) {
            // For input "0.5" with the caret computed at 1, the separator index, the caret moves
            // to 0.
            computedCursorPosition--
        }
        // Keeps the caret inside the formatted text when that text is shorter than the computed
        // position.
        computedCursorPosition = minOf(computedCursorPosition, formattedInput.length)
        return computedCursorPosition
    }

    /**
     * False at either end of the input, where one side has no character.
     */
    private fun isBetweenNonDigits(
        input: String,
        cursorPosition: Int,
    ) = cursorPosition - 1 >= 0 &&
            cursorPosition < input.length &&
            !input[cursorPosition - 1].isDigit() &&
            !input[cursorPosition].isDigit()

    private fun isNotFound(index: Int) = index == -1

    private fun isAtOrBefore(
        cursorPosition: Int,
        separatorIndex: Int,
    ) = cursorPosition <= separatorIndex

    private fun isNoFractionEntered(
        index: Int,
        contains: Boolean,
    ) = isNotFound(index) && !contains

    private fun isCaretInFraction(
        index: Int,
        contains: Boolean,
    ) = index >= 0 && contains

    private fun isAtSamePosition(
        cursorPosition: Int,
        separatorIndex: Int,
    ) = cursorPosition == separatorIndex
}
