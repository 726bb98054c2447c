/*
 * Draws the placeholder text in one of two looks, chosen by whether only the placeholder is shown:
 * either the main text style, or the smaller top style, with the color from the state for that
 * flag.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

internal class PlaceholderContent(
    private val placeholder: String,
    private val specs: InputFieldSpecs,
    private val isPlaceholderOnlyDisplayed: State<Boolean>
) {

    @Composable
    operator fun invoke() = drawPlaceholder()

    @Composable
    private fun drawPlaceholder() {
        val shouldDisplayPlaceholderOnly = isPlaceholderOnlyShown(
            isPlaceholderOnlyDisplayed = isPlaceholderOnlyDisplayed
        )
        Text(
            text = placeholder,
            color = Color(specs.state.getPlaceholderColor(shouldDisplayPlaceholderOnly, currentComposer, 0).toULong()),
            maxLines = if (!specs.singleLine && shouldDisplayPlaceholderOnly) specs.maxLines else 1,
            style = if (shouldDisplayPlaceholderOnly) {
                specs.size.textStyle
            } else {
                specs.size.topPlaceholderTextStyle
            }
        )
    }
}
