package com.jaldavex.tactics.separators

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

/**
 * A Separator has the role of providing a line to separate different sections of content,
 * giving visual help to understand content grouping while keeping the UI clean.
 */
@Composable
fun Separator(
    modifier: Modifier = Modifier,
    type: SeparatorType = SeparatorType.SOFT
) = Divider(
    modifier = modifier,
    color = Color(type.getColor(currentComposer, 0).toULong())
)
