/*
 * Renders an empty Text in the spec size's text style, so an empty slot is laid out with the same
 * style as real input text.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class EmptyTextFieldContent(
    private val specs: InputFieldSpecs
) {

    @Composable
    operator fun invoke() = drawEmptyField()

    @Composable
    private fun drawEmptyField() {
        Text(
            text = "",
            style = specs.size.textStyle
        )
    }
}
