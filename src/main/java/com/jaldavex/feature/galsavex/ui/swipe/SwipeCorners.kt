package com.jaldavex.feature.galsavex.ui.swipe

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Which end corners of a swipeable slip row are rounded. (Kotlin form of the decompiled
 * SwipeCorners.java: same name, package and members.)
 */
enum class SwipeCorners {
    TOP_RIGHT_ROUND, BOTTOM_RIGHT_ROUND, BOTH_RIGHT_ROUND, ALL_STRAIGHT;

    /**
     * Square (0) when the flag is set, else the large radius.
     */
    private fun cornerRadius(z: Boolean): Float = if (z) 0f else SwipeWidth.LittleMoreThanLarge.dp

    /**
     * Shape of the row's background: the rounded corners follow the enum name.
     */
    val shape: CornerBasedShape
        get() = when (this) {
            TOP_RIGHT_ROUND -> RoundedCornerShape(topEnd = SwipeWidth.LittleMoreThanLarge.dp.dp)
            BOTTOM_RIGHT_ROUND -> RoundedCornerShape(bottomEnd = SwipeWidth.LittleMoreThanLarge.dp.dp)
            BOTH_RIGHT_ROUND -> RoundedCornerShape(
                topEnd = SwipeWidth.LittleMoreThanLarge.dp.dp,
                bottomEnd = SwipeWidth.LittleMoreThanLarge.dp.dp,
            )
            ALL_STRAIGHT -> RoundedCornerShape(0.dp)
        }

    /**
     * Same ordinal mapping as shape, but the flag decides through cornerRadius whether the
     * switchable corners are rounded or square.
     */
    fun getShapeForState(z: Boolean): CornerBasedShape = when (this) {
        TOP_RIGHT_ROUND -> RoundedCornerShape(
            topStart = SwipeWidth.LittleMoreThanLarge.dp.dp,
            topEnd = cornerRadius(z).dp,
        )
        BOTTOM_RIGHT_ROUND -> RoundedCornerShape(
            bottomEnd = cornerRadius(z).dp,
            bottomStart = SwipeWidth.LittleMoreThanLarge.dp.dp,
        )
        BOTH_RIGHT_ROUND -> RoundedCornerShape(
            SwipeWidth.LittleMoreThanLarge.dp.dp,
            cornerRadius(z).dp,
            cornerRadius(z).dp,
            SwipeWidth.LittleMoreThanLarge.dp.dp,
        )
        ALL_STRAIGHT -> RoundedCornerShape(0.dp)
    }
}
