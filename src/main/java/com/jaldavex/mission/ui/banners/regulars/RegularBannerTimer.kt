/*
 * Models a regular banner's countdown as either still running with a duration, or finished.
 */
package com.jaldavex.mission.ui.banners.regulars

import kotlin.time.Duration

sealed interface RegularBannerTimer {
    data class InProgress(val endTime: Duration = Duration.ZERO) : RegularBannerTimer
    data object Finished : RegularBannerTimer
}
