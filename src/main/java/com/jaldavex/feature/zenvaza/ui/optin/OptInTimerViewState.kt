/*
 * Opt-in timer state: an end time as a Duration, a static flag and display specs, with zero end
 * time by default.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerSpecs
import kotlin.time.Duration

data class OptInTimerViewState(
    val isStatic: Boolean = false,
    val endTime: Duration = Duration.ZERO,
    val specs: ZenvazaTimerSpecs = ZenvazaTimerSpecs()
)
