package mission.mapping

/**
 * The mission display types; label is the "type" value that picks the display subtype in JSON.
 */
enum class MissionType(val label: String) {
    NONE("NONE"),
    REGULAR("REGULAR"),
    STAR("STAR"),
    SAFEBET("SAFEBET"),
    ACCOUNT_ACTIVATION("ACCOUNT_ACTIVATION"),
    MASTER("MASTER"),
    LEADERBOARD_RANKING("LEADERBOARD_RANKING"),
    LEADERBOARD_CASINO("LEADERBOARD_CASINO"),
    WELCOME_OFFER("WELCOME_OFFER"),
    CASINO_BONUS("CASINO_BONUS"),
    POKER_BONUS("POKER_BONUS"),
    POKER_WELCOME_OFFER("POKER_WELCOME_OFFER"),
    ZENVAZA("ZENVAZA"),
}
