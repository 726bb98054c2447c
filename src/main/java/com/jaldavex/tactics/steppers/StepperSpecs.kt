/*
 * Pairs a stepper's color type with its counter mode, defaulting to PRIMARY and NONE.
 */
package com.jaldavex.tactics.steppers

data class StepperSpecs(
    val type: StepperType = StepperType.PRIMARY,
    val counter: StepperMode = StepperMode.NONE
)
