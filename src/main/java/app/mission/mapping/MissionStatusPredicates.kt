/*
 * Sorts statuses into finished and ongoing; DECLINED and ERROR belong to neither, so both
 * predicates return false for them.
 */
package app.mission.mapping

fun MissionStatus.isFinished() = listOf(MissionStatus.FINISHED, MissionStatus.EXPIRED, MissionStatus.LOST).contains(this)

fun MissionStatus.isOngoing() = listOf(MissionStatus.OPTED_OUT, MissionStatus.STARTED, MissionStatus.READY_TO_CLAIM, MissionStatus.PROCESSING).contains(this)
