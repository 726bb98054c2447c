/*
 * Holds a slider's labels, selected index and haptic flag, and derives its index range and counts
 * from the number of labels.
 */
package com.jaldavex.tactics.sliders

import app.immutable.ValidationMessages
import kotlin.math.max

data class SliderViewState(
    val values: ValidationMessages<String>,
    val selectedIndex: Int,
    val withHaptic: Boolean
) {

    fun lastNonBlankValue(): String = values.last { it.isNotBlank() }
    fun firstNonBlankValue(): String = values.first { it.isNotBlank() }

    // Number of values between the first and the last one
    val intermediateCount: Int get() = max(values.size - 2, 0)

    /**
     * Four values give 0f..3f.
     */
    val indexRange: ClosedFloatingPointRange<Float> get() = 0f..(values.size - 1).toFloat()

    val hasMultipleValues get() = values.size > 1
}
