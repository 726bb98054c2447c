/*
 * Wraps the material pull-refresh indicator so every use gets the theme's indicator color, passing
 * the other arguments through unchanged.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.colors.indicatorColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    scale: Boolean = false
) {
    // Resolves to the material overload rather than this function, because only that one takes
    // contentColor, so the call does not recurse.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        contentColor = MaterialTheme.colors.indicatorColor,
        scale = scale
    )
}
