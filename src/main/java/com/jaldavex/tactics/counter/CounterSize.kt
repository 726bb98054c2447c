/*
 * Maps each counter size to its text style and a dp dimension: SMALL uses the 14 body style and
 * LARGE the 16 body style.
 */
package com.jaldavex.tactics.counter

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.colors.Typography

enum class CounterSize {
    SMALL,
    LARGE;

    /**
     * Both styles are medium weight, and only the point size differs.
     */
    val textStyle: TextStyle
        get() = when (this) {
            SMALL -> Typography.body14Medium()
            LARGE -> Typography.body16Medium()
        }

    /**
     * SMALL gives 6 and LARGE 10.
     */
    val sizeDp: Dp
        get() = when (this) {
            SMALL -> 6.dp
            LARGE -> 10.dp
        }
}
