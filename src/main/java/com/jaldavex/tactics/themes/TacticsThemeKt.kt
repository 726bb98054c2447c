/*
 * Wraps content in a Material theme whose light or dark palette follows the flag, which defaults
 * to the system setting, and whose medium shape has rounded corners taken from the spacing scale.
 * Inside that theme it builds text-selection colors and provides them to all nested content.
 */
package com.jaldavex.tactics.themes

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import theme.BaseSpacing as Spacing
import tokens.textSelection

@Composable
fun TacticsTheme(isDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (isDarkTheme) darkColors() else lightColors()
    MaterialTheme(
        colors = colors,
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(Spacing.Medium.dp)),
    ) {
        // This is read inside the MaterialTheme block, so it resolves against the palette chosen
        // above.
        val selectionColor = MaterialTheme.colors.textSelection
        // These colors are rebuilt only when the selection color changes, and the background uses
        // that color at 40% opacity.
        val selectionColors = remember(selectionColor) {
            TextSelectionColors(
                handleColor = selectionColor,
                backgroundColor = selectionColor.copy(alpha = 0.4f),
            )
        }
        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors,
        ) {
            content()
        }
    }
}
