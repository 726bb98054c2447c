package app.mission.mapping

/**
 * State of the bet a mission follows, as the backend sends it in value.
 */
enum class BetStatus(val value: String) {
    Succeeded("SUCCEEDED"),
    Failed("FAILED"),
}
