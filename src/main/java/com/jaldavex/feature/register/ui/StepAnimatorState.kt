/*
 * Holds step timings in milliseconds and a Compose-observed visible flag that
 * RegisterStepAnimatorContainer reads to drive its transitions.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class StepAnimatorState(
    var enterDuration: Int = 300,
    var exitDuration: Int = 300,
    var enterDelay: Int = 300,
) {

    var visible by mutableStateOf(false)
}
