package universe

/**
 * The product universe a mission or welcome offer belongs to.
 */
enum class MissionUniverse {
    SPORT,
    CASINO,
    POKER,
    TURF,
}
