/*
 * Computes the label's horizontal pixel offset for derivedStateOf by passing labelOffset the thumb
 * position, the index range, the box's maximum width truncated to whole pixels, and the label's
 * measured width.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class SliderLabelOffset(
  private val viewState: SliderViewState,
  private val density: Density,
  private val selectedValue: MutableState<Float>,
  private val boxWithConstraints: BoxWithConstraintsScope,
  private val labelSize: MutableState<IntSize>,
) : () -> Float {
  override fun invoke(): Float =
      labelOffset(
          selectedValue.value,
          viewState.indexRange,
          density.run { boxWithConstraints.maxWidth.toPx() }.toInt(),
          labelSize.value.width,
      )
}
