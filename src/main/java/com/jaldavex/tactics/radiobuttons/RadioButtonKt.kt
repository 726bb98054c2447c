/*
 * Draws a themed radio button whose whole modified area takes the clicks, and which fades when
 * disabled. A click only calls onClick, so the caller must change isSelected for the dot to move.
 */
package com.jaldavex.tactics.radiobuttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import theme.radioButtonSelected
import theme.radioButtonUnselected

@Composable
fun RadioButton(
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Full opacity when enabled and 0.4 when disabled; the alpha modifier fades the whole drawn
    // button, not just its colors.
    val contentAlpha = if (isEnabled) 1f else 0.4f
    // Remembered so the same source survives recomposition; with indication null below, presses
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole modifier handles the selection; the inner radio button is display-only
    RadioButton(
        selected = isSelected,
        onClick = null,
        modifier = modifier
            .selectable(
                selected = isSelected,
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                onClick = onClick,
            )
            .alpha(contentAlpha),
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.radioButtonSelected,
            unselectedColor = MaterialTheme.colors.radioButtonUnselected,
        ),
    )
}
