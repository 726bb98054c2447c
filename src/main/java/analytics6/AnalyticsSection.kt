package analytics6

/**
 * The product a tracked screen belongs to.
 */
enum class AnalyticsSection {
    SPORT,
    CASINO,
    POKER,
    TURF,
}
