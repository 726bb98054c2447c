/*
 * Draws the leading icon of an input field, passing it the spec state and the resolved
 * placeholder-only flag so the icon follows the field's look.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.extensions.testTag

internal class StartDecorationContent(
    private val icon: Int,
    private val specs: InputFieldSpecs,
    private val isPlaceholderOnlyDisplayed: State<Boolean>
) {

    @Composable
    operator fun invoke() = drawStartDecoration()

    @Composable
    private fun drawStartDecoration() {
        // No click callback is passed here, unlike the end icon.
        InputFieldIcon(
            modifier = Modifier.testTag("StartDecorationInputFieldIcon"),
            icon = icon,
            state = specs.state,
            isPlaceholderOnlyDisplayed = isPlaceholderOnlyShown(
                isPlaceholderOnlyDisplayed = isPlaceholderOnlyDisplayed
            )
        )
    }
}
