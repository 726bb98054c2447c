package com.jaldavex.tactics.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.body14Medium
import theme.body16Medium
import theme.caption12Medium

/**
 * Sizes of text buttons, smallest to largest: the text style, the icon beside the text and the
 * padding around the content.
 */
enum class ButtonSize(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    val icon: ButtonSize2,
) {
    XSMALL(8.dp, 4.dp, ButtonSize2.XSMALL),
    SMALL(8.dp, 6.dp, ButtonSize2.SMALL),
    MEDIUM(12.dp, 8.dp, ButtonSize2.SMALL),
    LARGE(16.dp, 12.dp, ButtonSize2.MEDIUM);

    val textStyle: TextStyle
        get() = when (this) {
            XSMALL, SMALL -> caption12Medium
            MEDIUM -> body14Medium()
            LARGE -> body16Medium()
        }

    /**
     * Without horizontal padding the content touches the button's sides; the vertical padding
     * stays.
     */
    fun contentPadding(hasHorizontalPadding: Boolean): PaddingValues =
        PaddingValues(
            horizontal = if (hasHorizontalPadding) horizontalPadding else 0.dp,
            vertical = verticalPadding,
        )
}
