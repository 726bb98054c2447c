package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The shapes are built once and shared by every caller. Each takes its three arguments from one
 * spacing size: small the 8s, medium the 16s, large the 4s.
 */
object ZenvazaShapeHolder {
    val shapeSmall: Shape = ZenvazaSpacing.INSTANCE.let {
        ParallelogramShape(Dp(it.spacing8A), Dp(it.spacing8B), Dp(it.spacing8C))
    }

    val shapeMedium: Shape = ZenvazaSpacing.INSTANCE.let {
        ParallelogramShape(Dp(it.spacing16A), Dp(it.spacing16B), Dp(it.spacing16C))
    }

    val shapeLarge: Shape = ZenvazaSpacing.INSTANCE.let {
        ParallelogramShape(Dp(it.spacing4A), Dp(it.spacing4B), Dp(it.spacing4C))
    }
}
