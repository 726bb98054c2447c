/*
 * Bundles the layout, style and state choices used to draw one input field; the defaults describe
 * a one-line, single-line, LARGE, DEF field in DEFAULT state.
 */
package com.jaldavex.tactics.inputfields

data class InputFieldSpecs(
    val lineNumberType: InputFieldLines = InputFieldLines.ONE_LINE,
    val type: InputFieldType = InputFieldType.DEF,
    val size: InputFieldSize = InputFieldSize.LARGE,
    val state: InputFieldState = InputFieldState.DEFAULT,
    val singleLine: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE
)
