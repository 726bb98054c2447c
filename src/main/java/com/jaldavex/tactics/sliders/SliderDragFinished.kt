/*
 * Runs when a slider gesture ends: hides the value label and, when the slider has no steps, snaps
 * the thumb back onto the selected index.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.runtime.MutableState

internal class SliderDragFinished(
  private val viewState: SliderViewState,
  private val selectedIndex: MutableState<Int>,
  private val selectedValue: MutableState<Float>,
  private val labelVisible: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    // Without steps the thumb snaps back to the selected index
    if (viewState.intermediateCount == 0) {
      selectedValue.value = selectedIndex.value.toFloat()
    }
    labelVisible.value = false
  }
}
