package com.jaldavex.compose.extensions

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

/**
 * The offset as a PointF: x, then y.
 */
fun Offset.toPointF(): PointF = PointF(x, y)
