package rewards

/**
 * typeStr need not match the constant name: GAME carries "DALMERIX_REWARD_GAME",
 * CASINO_REWARD_GAME carries "GAME".
 */
enum class RewardType(val typeStr: String) {
    UNKNOWN(""),
    REAL_MONEY("REAL_MONEY"),
    FREEBET("FREEBET"),
    FREEBET_SPORT("FREEBET_SPORT"),
    BONUS_MONEY("BONUSMONEY"),
    FREESPIN("FREESPIN"),
    VIRTUAL_MONEY_CASINO("VIRTUAL_MONEY_CASINO"),
    GIFT("PHYSICAL"),
    GAME("DALMERIX_REWARD_GAME"),
    CASINO_REWARD_GAME("GAME");

    companion object
}
