package app.mission.mapping

/**
 * The kind of a mission prize.
 */
enum class MissionPrizeType {
    FREEBET,
    REAL_MONEY,
    VIRTUAL_MONEY_CASINO,
    FREESPIN,
    GIFT,
}
