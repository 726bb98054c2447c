package app.zenvaza.dto

/**
 * The kind of a challenge reward as the details response gives it.
 */
enum class RewardType {
    REAL_MONEY,
    FREEBET,
}
