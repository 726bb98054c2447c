/*
 * Timer state for scorer details: whether the timer is static, its end time as a Duration, and its
 * display specs, all defaulted.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerSpecs
import kotlin.time.Duration

data class ScorerDetailsTimerViewState(
    val isStatic: Boolean = false,
    val endTime: Duration = Duration.ZERO,
    val specs: ZenvazaTimerSpecs = ZenvazaTimerSpecs(),
)
