package com.jaldavex.feature.topplayers.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The size of a top player card.
 */
object TopPlayersDimens {
    val minHeight: Dp = 156.dp
    val maxHeight: Dp = 240.dp
}
