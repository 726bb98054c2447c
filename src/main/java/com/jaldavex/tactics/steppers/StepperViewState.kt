/*
 * Holds a stepper's specs, filled-step count and total step count; by default it has no steps.
 */
package com.jaldavex.tactics.steppers

data class StepperViewState(
    val specs: StepperSpecs = StepperSpecs(),
    val progress: Int = 0,
    val count: Int = 0
)
