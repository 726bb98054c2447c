/*
 * Picks theme colors by field type. backgroundColor depends on the type alone, while
 * errorBorderColor depends on both type and state. Both read MaterialTheme, so both must run
 * inside composition.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.inputFieldBackgroundAlt
import theme.inputFieldBackgroundDef
import theme.inputFieldErrorBorderAlt
import theme.inputFieldErrorBorderDef

enum class InputFieldType {
    DEF,
    ALT;

    @Composable
    fun backgroundColor(): Color {
        return when (this) {
            DEF -> MaterialTheme.colors.inputFieldBackgroundDef
            ALT -> MaterialTheme.colors.inputFieldBackgroundAlt
        }
    }

    /**
     * Only ERROR yields a visible border, chosen by type; every other state returns
     * Color.Transparent, so callers can always draw the border.
     */
    @Composable
    fun errorBorderColor(state: InputFieldState): Color {
        return when (state) {
            InputFieldState.ERROR -> {
                when (this) {
                    DEF -> MaterialTheme.colors.inputFieldErrorBorderDef
                    ALT -> MaterialTheme.colors.inputFieldErrorBorderAlt
                }
            }

            InputFieldState.DEFAULT,
            InputFieldState.VALIDATING, InputFieldState.DISABLED -> Color.Transparent
        }
    }
}
