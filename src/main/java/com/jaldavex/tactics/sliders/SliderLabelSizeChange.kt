/*
 * Stores each measured label size in shared state, which both the horizontal offset and the
 * vertical lift read.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SliderLabelSizeChange(
  private val labelSize: MutableState<IntSize>,
) : (IntSize) -> Unit {
  override fun invoke(size: IntSize) {
    labelSize.value = size
  }
}
