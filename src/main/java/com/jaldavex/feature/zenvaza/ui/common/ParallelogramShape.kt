/*
 * Supplies a Compose Shape whose outline is the path built by zenvazaBadgePath. The offsets and
 * corner radius are converted from Dp to pixels with the current density, and padding is set to
 * zero so the path fills the size.
 */
package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class ParallelogramShape(private val topOffset: Dp, private val bottomOffset: Dp, private val cornerRadius: Dp) :
  Shape {
  /**
   * layoutDirection is not used, so the outline is the same in right-to-left layouts.
   */
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path = zenvazaBadgePath(
      size = size,
      topOffset = with(density) { topOffset.toPx() },
      bottomOffset = with(density) { bottomOffset.toPx() },
      cornerRadius = with(density) { cornerRadius.toPx() },
      xPadding = 0f,
      yPadding = 0f,
    )
    return Outline.Generic(path = path)
  }

  override fun toString(): String {
    return "ParallelogramShape"
  }
}
