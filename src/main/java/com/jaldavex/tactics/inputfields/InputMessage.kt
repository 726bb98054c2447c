/*
 * Renders one message line for an input field: an icon followed by text in a row, vertically
 * centered with a small gap between them. The icon depends only on the message style. The tint,
 * shared by icon and text, depends on both the field variant and the style.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.tactics.inputfields.InputFieldStepStatus.ERROR
import com.jaldavex.tactics.inputfields.InputFieldStepStatus.NEUTRAL
import com.jaldavex.tactics.inputfields.InputFieldStepStatus.POSITIVE
import com.jaldavex.tactics.inputfields.InputFieldStepStatus.STEP_OFF
import com.jaldavex.tactics.inputfields.InputFieldStepStatus.STEP_ON
import resources.Drawables
import theme.ExtendedSpacing
import theme.caption12Medium
import theme.contentAlternative
import theme.contentAlternativeStepOff
import theme.contentError
import theme.contentNeutral
import theme.contentPositive

@Composable
fun InputMessage(
    modifier: Modifier = Modifier,
    inputMessageViewState: InputMessageViewState
) {
    // POSITIVE and both step statuses share the positive icon, so STEP_ON and STEP_OFF differ only
    // in color.
    val iconId = when(inputMessageViewState.style) {
        POSITIVE, STEP_ON, STEP_OFF -> Drawables.positiveIcon
        NEUTRAL -> Drawables.neutralIcon
        ERROR -> Drawables.errorIcon
    }

    // For DEF, STEP_ON takes the POSITIVE color and STEP_OFF takes the NEUTRAL color. For ALT,
    // every style uses the alternative color except STEP_OFF.
    val contentColor = when(inputMessageViewState.version) {
        InputFieldType.DEF -> when(inputMessageViewState.style) {
            POSITIVE, STEP_ON -> MaterialTheme.colors.contentPositive
            ERROR -> MaterialTheme.colors.contentError
            NEUTRAL, STEP_OFF -> MaterialTheme.colors.contentNeutral
        }
        InputFieldType.ALT -> when(inputMessageViewState.style) {
            POSITIVE, STEP_ON, ERROR, NEUTRAL -> MaterialTheme.colors.contentAlternative
            STEP_OFF ->  MaterialTheme.colors.contentAlternativeStepOff
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value)
    ) {
        // Icon and text receive the same computed tint, so the pair always matches in color.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "",
            tint = contentColor
        )

        Text(
            text = inputMessageViewState.text,
            style = caption12Medium,
            color = contentColor
        )
    }
}
