package com.jaldavex.tactics.counter

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.colors.backgroundAlt
import app.ui.colors.backgroundDefault
import com.jaldavex.tactics.separators.SeparatorType

enum class CounterType {
    DEF,
    ALT;

    /**
     * DEF reads the default background and ALT the alt one.
     */
    val backgroundColor: Color
        @Composable
        get() = when (this) {
            DEF -> MaterialTheme.colors.backgroundDefault
            ALT -> MaterialTheme.colors.backgroundAlt
        }

    /**
     * The counter's outline, drawn in its background colour (GUESS: 1dp).
     */
    @Composable
    fun borderStroke(): BorderStroke = BorderStroke(1.dp, backgroundColor)

    /**
     * Same mapping as DropdownType: DEF to LIGHT, ALT to SOFT.
     */
    val separatorStyle: SeparatorType
        get() = when (this) {
            DEF -> SeparatorType.LIGHT
            ALT -> SeparatorType.SOFT
        }
}
