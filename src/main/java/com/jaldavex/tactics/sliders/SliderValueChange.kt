/*
 * Handles each slider move: keeps the raw position, rounds it to the nearest index (2.5 gives 3)
 * and shows the label.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class SliderValueChange(
  private val selectedValue: MutableState<Float>,
  private val selectedIndex: MutableState<Int>,
  private val labelVisible: MutableState<Boolean>,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    selectedValue.value = value
    selectedIndex.value = value.roundToInt()
    labelVisible.value = true
  }
}
