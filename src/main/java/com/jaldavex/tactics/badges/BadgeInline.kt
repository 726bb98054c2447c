/*
 * Renders a text-only badge whose whole look comes from a view state. The spec's type gives the
 * background and text colors, its alignment gives the background shape, and its size gives the
 * text style.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.ExtendedSpacing

@Composable
fun BadgeInline(
    viewState: BadgeInlineViewState,
    modifier: Modifier = Modifier
) {
    // This horizontal padding is chained after the background, so the colored shape extends under
    // it.
    val inputModifier = Modifier.padding(horizontal = ExtendedSpacing.Xsmall.dp)
    val shape = viewState.specs.alignment.shape
    Row(
        modifier =
        modifier
            .background(Color(viewState.specs.type.getBackgroundColor(currentComposer, 0).toULong()), shape)
            .then(inputModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewState.text,
            color = Color(viewState.specs.type.getTextColor(currentComposer, 0).toULong()),
            style = viewState.specs.size.textStyle,
        )
    }
}
