/*
 * Either a running timer carrying an end Duration, or Finished.
 */
package com.jaldavex.mission.ui.mastermission

import kotlin.time.Duration

sealed interface MissionTimer {
    data class InProgress(val endTime: Duration = Duration.ZERO) : MissionTimer
    data object Finished : MissionTimer
}
