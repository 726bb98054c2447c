package mission.card

/**
 * The layouts of a mission card.
 */
enum class MissionCardType {
    LABEL_TOP,
    LABEL_IMAGE,
    PROCESSING,
}
