/*
 * Lists the mission lifecycle statuses, each keyed by the exact string that fromStatusString
 * matches.
 */
package app.mission.mapping

enum class MissionStatus(private val statusStr: String) {
    OPTED_OUT(statusStr = "OPTED_OUT"),
    STARTED(statusStr = "STARTED"),
    READY_TO_CLAIM(statusStr = "READY_TO_CLAIM"),
    FINISHED(statusStr = "FINISHED"),
    LOST(statusStr = "LOST"),
    EXPIRED(statusStr = "EXPIRED"),
    PROCESSING(statusStr = "PROCESSING"),
    DECLINED(statusStr = "DECLINED"),
    ERROR(statusStr = "ERROR");

    companion object {
        /**
         * Matching is exact and case-sensitive: "STARTED" gives STARTED, while "started", null or
         * any unlisted string gives ERROR.
         */
        fun fromStatusString(statusString: String?): MissionStatus =
            entries.find { it.statusStr == statusString } ?: ERROR
    }
}
