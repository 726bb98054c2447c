/*
 * Marks whether a counter shows an end image after its value.
 */
package com.jaldavex.tactics.counter

import androidx.annotation.DrawableRes

sealed class CounterDecoration {
  object NoDecoration : CounterDecoration()

  data class End(@DrawableRes val drawableRes: Int) : CounterDecoration()
}
