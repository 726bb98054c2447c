package mission.card

/**
 * Whether a mission card fills the width or wraps its content.
 */
enum class MissionCardSize {
    FILL,
    WRAP,
}
