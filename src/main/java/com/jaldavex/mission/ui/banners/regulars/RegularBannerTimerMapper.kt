/*
 * Converts a mission status and a millisecond count into a regular banner timer state.
 */
package com.jaldavex.mission.ui.banners.regulars

import app.mission.mapping.MissionStatus
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RegularBannerTimerMapper {

    fun mapToTimer(
        missionStatus: MissionStatus,
        durationMillis: Long,
    ): RegularBannerTimer = when (missionStatus) {
        // Only FINISHED drops the duration; any other status keeps it, e.g. 90000 ms becomes
        // InProgress with 90 seconds.
        MissionStatus.FINISHED -> RegularBannerTimer.Finished
        else -> RegularBannerTimer.InProgress(durationMillis.toDuration(DurationUnit.MILLISECONDS))
    }
}
