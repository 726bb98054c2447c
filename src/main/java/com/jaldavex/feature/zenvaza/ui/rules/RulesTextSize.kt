/*
 * Rules text uses 16 sp by default and 12 sp for examples.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class RulesTextSize(val textSize: TextUnit) {
    DEFAULT(16.sp),

    EXAMPLE(12.sp),
    ;
}
