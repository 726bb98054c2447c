/*
 * Draws a full-width card with rounded corners on the theme's section background, and lays the
 * caller's content inside it as a column that runs top to bottom and is aligned to the start edge.
 */
package com.jaldavex.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.sectionBackground

@Composable
fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. The first padding comes before the background, so it acts as an
    // outer margin with no bottom gap. The second padding comes after the background, so it insets
    // the content inside the rounded shape. The caller's modifier is applied first, so its size or
    // padding wraps everything else.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = Spacing.Medium.size,
                start = Spacing.Small.size,
                end = Spacing.Small.size,
            )
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Radius.Large.value)
            )
            .padding(
                top = Spacing.Small.size,
                bottom = Spacing.Small.size,
                start = Spacing.Small.size,
                end = Spacing.Small.size
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
