/*
 * Moves the value label in a graphics layer. It shifts horizontally by the derived offset and
 * vertically up by its measured height, less a small fixed drop. That drop is half the gap between
 * the ripple and thumb radii, plus Spacing.Xxsmall.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import designsystem.Spacing

internal class SliderLabelLayer(
  private val labelSize: MutableState<IntSize>,
  private val offset: State<Float>,
) : (GraphicsLayerScope) -> Unit {
  override fun invoke(layer: GraphicsLayerScope) {
    val centerOffset: Float =
        layer.run {
          ((SliderThumbRippleRadius - SliderThumbRadius) / 2 + Spacing.Xxsmall.value).toPx()
        } - labelSize.value.height
    layer.translationX = offset.value
    layer.translationY = centerOffset
  }
}
