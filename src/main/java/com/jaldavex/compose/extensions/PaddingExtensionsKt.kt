/*
 * Adds two padding values side by side, summing start, top, end and bottom separately. For
 * example, start 8 and top 4 plus start 2 and bottom 6 gives start 10, top 4, end 0 and bottom 6.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun PaddingValues.addPaddings(other: PaddingValues): PaddingValues {
    var startPadding = 0.dp
    var topPadding = 0.dp
    var endPadding = 0.dp
    var bottomPadding = 0.dp

    // A fixed left-to-right direction resolves start and end, so absolute left padding counts as
    // start even in right-to-left layouts.
    val layoutDirection = LayoutDirection.Ltr

    startPadding += this.calculateStartPadding(layoutDirection)
    topPadding += this.calculateTopPadding()
    endPadding += this.calculateEndPadding(layoutDirection)
    bottomPadding += this.calculateBottomPadding()

    startPadding += other.calculateStartPadding(layoutDirection)
    topPadding += other.calculateTopPadding()
    endPadding += other.calculateEndPadding(layoutDirection)
    bottomPadding += other.calculateBottomPadding()

    return PaddingValues(
        start = startPadding,
        top = topPadding,
        end = endPadding,
        bottom = bottomPadding,
    )
}
