/*
 * Three display sizes, each mapped by when-expressions to a fixed height, padding and sp value.
 */
package com.jaldavex.feature.sankacommon.ui.eventdisplay

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

enum class EventDisplaySize {
    SMALL, MEDIUM, LARGE;

    val height: Dp
        get() = when (this) {
            SMALL -> 94.dp
            MEDIUM -> 66.dp
            LARGE -> 88.dp
        }

    val padding: Dp
        get() = when (this) {
            // SMALL and MEDIUM share 58.dp; only LARGE gets 80.dp.
            SMALL, MEDIUM -> 58.dp
            LARGE -> 80.dp
        }

    val duration: TextUnit
        get() = when (this) {
            SMALL -> 0.sp
            MEDIUM -> 20.sp
            LARGE -> 26.sp
        }
}
