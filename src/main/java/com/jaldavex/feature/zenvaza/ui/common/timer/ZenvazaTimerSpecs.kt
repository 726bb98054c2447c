/*
 * Holds the timer type, PREMATCH by default, which sets the badge's look.
 */
package com.jaldavex.feature.zenvaza.ui.common.timer

data class ZenvazaTimerSpecs(
    val type: ZenvazaTimerType = ZenvazaTimerType.PREMATCH,
)
