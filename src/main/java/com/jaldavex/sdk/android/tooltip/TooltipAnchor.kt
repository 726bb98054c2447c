package com.jaldavex.sdk.android.tooltip

import android.graphics.Rect

/**
 * A tooltip target with fixed bounds (screen coordinates).
 */
class TooltipAnchor(private val bounds: Rect) : TooltipTarget {
  override fun getBounds(): Rect = bounds
}
