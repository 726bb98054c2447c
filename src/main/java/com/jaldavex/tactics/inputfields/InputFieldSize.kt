/*
 * Maps each field size to its paddings, heights and text styles. The constructor fields hold the
 * per-size styles. The two methods pick a spacing token from the size together with the line count
 * in InputFieldLines.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.ExtendedSpacing
import app.ui.colors.Typography

enum class InputFieldSize(
    val verticalPadding: Dp,
    val textStyle: TextStyle,
    val topPlaceholderTextStyle: TextStyle,
) {
    LARGE(
        verticalPadding = ExtendedSpacing.Large.dp,
        textStyle = Typography.body16Medium(),
        topPlaceholderTextStyle = Typography.caption12Medium()
    ),
    SMALL(
        verticalPadding = ExtendedSpacing.Small.dp,
        textStyle = Typography.body14Medium(),
        topPlaceholderTextStyle = Typography.caption12Medium()
    );

    /**
     * LARGE gives Large for one line and Small for two, and SMALL gives Small and Xsmall. Each
     * one-line result matches that size's verticalPadding.
     */
    fun paddingFor(lineNumberType: InputFieldLines): Dp {
        return when (this) {
            LARGE -> {
                when (lineNumberType) {
                    InputFieldLines.ONE_LINE -> ExtendedSpacing.Large.dp
                    InputFieldLines.TWO_LINE -> ExtendedSpacing.Small.dp
                }
            }

            SMALL -> {
                when (lineNumberType) {
                    InputFieldLines.ONE_LINE -> ExtendedSpacing.Small.dp
                    InputFieldLines.TWO_LINE -> ExtendedSpacing.Xsmall.dp
                }
            }
        }
    }

    /**
     * LARGE gives Large for one line and Xlarge for two, and SMALL gives Small and Large. A
     * two-line field therefore uses a different token from the one-line field of the same size.
     */
    fun heightFor(lineNumberType: InputFieldLines): Dp {
        return when (this) {
            LARGE -> {
                when (lineNumberType) {
                    InputFieldLines.ONE_LINE -> ExtendedSpacing.Large.dp
                    InputFieldLines.TWO_LINE -> ExtendedSpacing.Xlarge.dp
                }
            }

            SMALL -> {
                when (lineNumberType) {
                    InputFieldLines.ONE_LINE -> ExtendedSpacing.Small.dp
                    InputFieldLines.TWO_LINE -> ExtendedSpacing.Large.dp
                }
            }
        }
    }
}
