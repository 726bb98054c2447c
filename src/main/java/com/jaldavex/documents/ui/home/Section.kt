/*
 * Draws a full-width column on the theme's section background with rounded corners, then pads and
 * spaces its children as the caller asks.
 */
package com.jaldavex.documents.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.BaseSpacing as Spacing
import designsystem.sectionBackground

@Composable
internal fun Section(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    spacedBy: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters: the caller's modifier applies first, and the background comes before
    // the padding, so the padding sits inside the colored rounded shape. With spacedBy 8.dp, each
    // pair of neighbouring children gets 8.dp between them and nothing is added at the ends.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Spacing.Large.value)
            )
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(spacedBy),
        content = content
    )
}
