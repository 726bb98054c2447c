package com.jaldavex.feature.zenvaza.ui.result

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.getAmber
import app.ui.theme.getPeach

/**
 * WON and LOST each have their own title colour, text size and weight.
 */
enum class ResultType {
    WON,
    LOST,
    ;

    /** WON maps to amber and LOST to peach. */
    val titleColor: Color
        @Composable get() = when (this) {
            WON -> MaterialTheme.colors.getAmber()
            LOST -> MaterialTheme.colors.getPeach()
        }

    /** WON uses size 20 and LOST uses 18. */
    val textSize: TextUnit
        get() = when (this) {
            WON -> 20.sp
            LOST -> 18.sp
        }

    val fontWeight: FontWeight
        get() = when (this) {
            WON -> FontWeight.Black
            LOST -> FontWeight.Normal
        }
}
