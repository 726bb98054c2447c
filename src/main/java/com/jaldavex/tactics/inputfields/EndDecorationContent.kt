/*
 * Draws the trailing area of an input field as a row that can hold a spinner and an icon. The
 * spinner appears only while the spec state is VALIDATING. The icon appears only when an end
 * decoration resource is given, and it receives the end callback. Both can show at once, spaced by
 * the extra-small gap. The shared placeholder-only state is resolved through
 * isPlaceholderOnlyShown and handed to the icon, so the icon follows the same placeholder state as
 * the other field slots.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.extensions.testTag
import theme.ExtendedSpacing
import theme.inputFieldProgressIndicator

internal class EndDecorationContent(
    private val specs: InputFieldSpecs,
    private val endDecoration: Int?,
    private val endDecorationCallback: () -> Unit,
    private val isPlaceholderOnlyDisplayed: State<Boolean>
) {

    @Composable
    operator fun invoke() = drawEndDecoration()

    @Composable
    private fun drawEndDecoration() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
            modifier = Modifier.padding(end = ExtendedSpacing.Xsmall.dp)
        ) {
            // When both show, the spinner is emitted before the icon, so it sits on the start side
            // of the row.
            if (specs.state == InputFieldState.VALIDATING) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(
                            start = ExtendedSpacing.Xsmall.dp
                        )
                        .size(
                            width = 20.dp,
                            height = 20.dp
                        ),
                    color = MaterialTheme.colors.inputFieldProgressIndicator,
                    strokeWidth = 2.dp,
                )
            }
            endDecoration?.let { icon ->
                InputFieldIcon(
                    modifier = Modifier.testTag("EndDecorationInputFieldIcon"),
                    icon = icon,
                    state = specs.state,
                    isPlaceholderOnlyDisplayed = isPlaceholderOnlyShown(
                        isPlaceholderOnlyDisplayed = isPlaceholderOnlyDisplayed
                    ),
                    onIconClicked = endDecorationCallback
                )
            }
        }
    }
}
